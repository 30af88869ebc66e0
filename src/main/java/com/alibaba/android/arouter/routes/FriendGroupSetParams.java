package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /v13/friend/group/set route.
public final class FriendGroupSetParams extends HashMap<String, Integer> {
  /**
   * Code 4 means "friendTagId" is a long extra.
   */
  public FriendGroupSetParams() {
    put("friendTagId", 4);
  }
}
