package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /user/pay/transfer route.
public final class TransferParams extends HashMap<String, Integer> {
  /**
   * Code 4 means "toUserId" is a long extra, the same type the red pack user route uses.
   */
  public TransferParams() {
    put("toUserId", 4);
  }
}
