package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /v14/group/member/ait route.
public final class GroupAitMemberParams extends HashMap<String, Integer> {
  /**
   * Code 4 means "gid" is a long extra.
   */
  public GroupAitMemberParams() {
    put("gid", 4);
  }
}
