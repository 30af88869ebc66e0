package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /v16/group/forward/message route.
public final class ForwardGroupMessageParams extends HashMap<String, Integer> {
  /**
   * Uses the same codes as the friend forward route: "messageIds" and "type" are Serializable (9),
   * and "title" is a String (8).
   */
  public ForwardGroupMessageParams() {
    put("messageIds", 9);
    put("title", 8);
    put("type", 9);
  }
}
