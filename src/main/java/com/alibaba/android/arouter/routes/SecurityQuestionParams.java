package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /user/safety/question/ route.
public final class SecurityQuestionParams extends HashMap<String, Integer> {
  /**
   * "response" uses code 10 (Parcelable) and "oldAnswer" uses code 8 (String), the same codes that
   * the old question route uses.
   */
  public SecurityQuestionParams() {
    put("response", 10);
    put("oldAnswer", 8);
  }
}
