package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/** Route parameter names and their type codes. */
public final class ARouter$$Group$$v34$Params extends HashMap<String, Integer> {
  /**
   * Maps the extra name "groupId" to the type code 4.
   */
  public ARouter$$Group$$v34$Params() {
    put("groupId", 4);
  }
}
