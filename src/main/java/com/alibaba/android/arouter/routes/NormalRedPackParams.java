package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /user/red/pack/normal route.
public final class NormalRedPackParams extends HashMap<String, Integer> {
  /**
   * Code 4 means "groupId" is a long extra, the same type as on the lucky route.
   */
  public NormalRedPackParams() {
    put("groupId", 4);
  }
}
