package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /user/red/pack/user route.
public final class UserRedPackParams extends HashMap<String, Integer> {
  /**
   * Code 4 means "toUserId" is a long extra, the same type as on the transfer route.
   */
  public UserRedPackParams() {
    put("toUserId", 4);
  }
}
