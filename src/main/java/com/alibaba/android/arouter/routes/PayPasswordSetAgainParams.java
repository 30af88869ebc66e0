package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /user/wallet/password/set/again route.
public final class PayPasswordSetAgainParams extends HashMap<String, Integer> {
  /**
   * Code 8 is ARouter's type code for String, so "code" travels as a String extra.
   */
  public PayPasswordSetAgainParams() {
    put("code", 8);
  }
}
