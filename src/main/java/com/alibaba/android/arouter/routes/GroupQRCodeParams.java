package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /v21/group/qr/code route.
public final class GroupQRCodeParams extends HashMap<String, Integer> {
  /**
   * Code 4 means "roomId" is a long extra.
   */
  public GroupQRCodeParams() {
    put("roomId", 4);
  }
}
