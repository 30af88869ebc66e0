package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/** Route parameter names and their type codes. */
public final class ARouter$$Group$$v27$Params extends HashMap<String, Integer> {
  /**
   * Same content as the v26 map: "roomId" with type code 4.
   */
  public ARouter$$Group$$v27$Params() {
    put("roomId", 4);
  }
}
