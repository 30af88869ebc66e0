package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /v12/friend/request/ route.
public final class FriendRequestParams extends HashMap<String, Integer> {
  /**
   * Code 4 means "uid" is a long extra, the same type as on the verify route.
   */
  public FriendRequestParams() {
    put("uid", 4);
  }
}
