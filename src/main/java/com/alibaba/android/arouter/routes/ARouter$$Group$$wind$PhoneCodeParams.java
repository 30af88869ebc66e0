package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/** Route parameter names and their type codes. */
public final class ARouter$$Group$$wind$PhoneCodeParams extends HashMap<String, Integer> {
  /**
   * Maps the single extra "builder" to the type code 10.
   */
  public ARouter$$Group$$wind$PhoneCodeParams() {
    put("builder", 10);
  }
}
