/*
 * Puts the activity route /setting/user/profile for UserProfileSettingActivity into the atlas
 * under group "setting".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.UserProfileSettingActivity;

import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // loadInto builds a new ProfileSettingParams map, which declares the uid parameter, each time
    // it runs, so no two RouteMeta objects share one map.
    atlas.put("/setting/user/profile", RouteMeta.build(RouteType.ACTIVITY, UserProfileSettingActivity.class, "/setting/user/profile", "setting", new ProfileSettingParams(), -1, Integer.MIN_VALUE));
  }
}
