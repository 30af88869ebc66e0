package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /user/safety/old/question/ route.
public final class OldSecurityQuestionParams extends HashMap<String, Integer> {
  /**
   * Code 10 is ARouter's type code for Parcelable, so "response" must be a Parcelable object.
   */
  public OldSecurityQuestionParams() {
    put("response", 10);
  }
}
