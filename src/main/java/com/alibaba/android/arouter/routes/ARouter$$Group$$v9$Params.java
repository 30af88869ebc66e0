package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/** Route parameter names and their type codes. */
public final class ARouter$$Group$$v9$Params extends HashMap<String, Integer> {
  /**
   * Four extras: "uid" with type code 4, and three more with code 0.
   */
  public ARouter$$Group$$v9$Params() {
    put("uid", 4);
    put("showAccount", 0);
    put("showAddingFriends", 0);
    put("isVerify", 0);
  }
}
