/*
 * Registers one activity route in the "alias" group: loadInto puts a single RouteMeta into the
 * caller's atlas under its path, carrying a fresh ARouter$$Group$$alias$a map that declares the
 * "uid" parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.UserProfileSettingAliasGroupActivity;

import java.util.Map;

public class ARouter$$Group$$alias implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/alias/group/setting/profile/user", RouteMeta.build(RouteType.ACTIVITY, UserProfileSettingAliasGroupActivity.class, "/alias/group/setting/profile/user", "alias", new ARouter$$Group$$alias$a(), -1, -2147483648));
  }
}
