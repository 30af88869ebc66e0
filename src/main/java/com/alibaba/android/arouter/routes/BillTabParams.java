package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /user/wallet/bill/tab route.
public final class BillTabParams extends HashMap<String, Integer> {
  /**
   * Code 3 is ARouter's type code for int, so "type" here is an int and not a long.
   */
  public BillTabParams() {
    put("type", 3);
  }
}
