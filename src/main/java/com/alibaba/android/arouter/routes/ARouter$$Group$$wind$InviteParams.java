package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/** Route parameter names and their type codes. */
public final class ARouter$$Group$$wind$InviteParams extends HashMap<String, Integer> {
  /**
   * Three extras, each with a different type code: 0, 10 and 3.
   */
  public ARouter$$Group$$wind$InviteParams() {
    put("phone", 0);
    put("builder", 10);
    put("ignore", 3);
  }
}
