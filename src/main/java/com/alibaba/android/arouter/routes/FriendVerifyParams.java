package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /v11/friend/verify/ route.
public final class FriendVerifyParams extends HashMap<String, Integer> {
  /**
   * Code 4 means "uid" is a long extra, the same type as the profile setting route.
   */
  public FriendVerifyParams() {
    put("uid", 4);
  }
}
