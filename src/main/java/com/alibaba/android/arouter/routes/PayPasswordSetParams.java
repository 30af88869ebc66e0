package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /user/wallet/password/set route.
public final class PayPasswordSetParams extends HashMap<String, Integer> {
  /**
   * "data" uses code 8 (String) and "type" uses code 3 (int); each key maps to its own type code.
   */
  public PayPasswordSetParams() {
    put("data", 8);
    put("type", 3);
  }
}
