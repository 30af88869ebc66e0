/*
 * Registers group "v24": loadInto puts one ACTIVITY route for UserSafetyActivity into the supplied
 * atlas, keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.UserSafetyActivity;

import java.util.Map;

public class ARouter$$Group$$v24 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry under the same key, so a later registration of
    // "/v24/user/safety" would take the place of this one.
    atlas.put("/v24/user/safety", RouteMeta.build(RouteType.ACTIVITY, UserSafetyActivity.class, "/v24/user/safety", "v24", null, -1, Integer.MIN_VALUE));
  }
}
