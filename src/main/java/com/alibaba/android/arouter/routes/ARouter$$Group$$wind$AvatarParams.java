package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/** Route parameter names and their type codes. */
public final class ARouter$$Group$$wind$AvatarParams extends HashMap<String, Integer> {
  /**
   * Maps the single extra "url" to the type code 8.
   */
  public ARouter$$Group$$wind$AvatarParams() {
    put("url", 8);
  }
}
