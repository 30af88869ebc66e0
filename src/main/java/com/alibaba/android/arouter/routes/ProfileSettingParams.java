package com.alibaba.android.arouter.routes;

import java.util.HashMap;

// Parameter names and type codes of the /setting/user/profile route.
public final class ProfileSettingParams extends HashMap<String, Integer> {
  /**
   * Code 4 is ARouter's type code for long, so "uid" is read as a long extra.
   */
  public ProfileSettingParams() {
    put("uid", 4);
  }
}
