package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /user/pay/red/pack route.
public final class RedPackParams extends HashMap<String, Integer> {
  /**
   * Code 4 means "groupId" is a long extra; a caller putting an int would not match this type.
   */
  public RedPackParams() {
    put("groupId", 4);
  }
}
