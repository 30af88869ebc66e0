package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /user/red/pack/lucky route.
public final class LuckyRedPackParams extends HashMap<String, Integer> {
  /**
   * Code 4 means "groupId" is a long extra, the same type as on the other red pack routes.
   */
  public LuckyRedPackParams() {
    put("groupId", 4);
  }
}
