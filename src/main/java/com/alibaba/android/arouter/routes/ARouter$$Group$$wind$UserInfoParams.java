package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/** Route parameter names and their type codes. */
public final class ARouter$$Group$$wind$UserInfoParams extends HashMap<String, Integer> {
  /**
   * Maps the single extra "builder" to the type code 10, the same as the phone code map.
   */
  public ARouter$$Group$$wind$UserInfoParams() {
    put("builder", 10);
  }
}
