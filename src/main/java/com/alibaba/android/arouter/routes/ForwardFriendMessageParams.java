package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /v15/friend/forward/message route.
public final class ForwardFriendMessageParams extends HashMap<String, Integer> {
  /**
   * Code 9 is ARouter's type code for Serializable, so "messageIds" and "type" must be
   * Serializable values, and "title" is a String.
   */
  public ForwardFriendMessageParams() {
    put("messageIds", 9);
    put("title", 8);
    put("type", 9);
  }
}
