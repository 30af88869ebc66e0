package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/** Route parameter names and their type codes. */
public final class ARouter$$Group$$wind$NewPasswordParams extends HashMap<String, Integer> {
  /**
   * Maps "questionId" to the type code 3, and both "answer" and "account" to the type code 8.
   */
  public ARouter$$Group$$wind$NewPasswordParams() {
    put("questionId", 3);
    put("answer", 8);
    put("account", 8);
  }
}
