package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/** Route parameter names and their type codes. */
public final class ARouter$$Group$$wind$AnswerParams extends HashMap<String, Integer> {
  /**
   * Maps "response" to the type code 10 and "account" to the type code 8.
   */
  public ARouter$$Group$$wind$AnswerParams() {
    put("response", 10);
    put("account", 8);
  }
}
