package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /v20/file/content route.
public final class KitFileContentParams extends HashMap<String, Integer> {
  /**
   * "size" uses code 4 (long), while "name" and "url" use code 8 (String).
   */
  public KitFileContentParams() {
    put("size", 4);
    put("name", 8);
    put("url", 8);
  }
}
