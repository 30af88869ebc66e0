package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /v10/input/comm route.
public final class KitInputParams extends HashMap<String, Integer> {
  /**
   * All four keys use code 8, so each one is a String extra.
   */
  public KitInputParams() {
    put("hint", 8);
    put("title", 8);
    put("content", 8);
    put("tips", 8);
  }
}
