/*
 * Registers group "v25" with one ACTIVITY route, "/v25/user/safety/change/password", for
 * UserSafetyChangePasswordActivity and no parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.UserSafetyChangePasswordActivity;

import java.util.Map;

public class ARouter$$Group$$v25 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path's first segment, the group argument and the root index key all read "v25", and that
    // agreement is what ties this path to this class.
    atlas.put("/v25/user/safety/change/password", RouteMeta.build(RouteType.ACTIVITY, UserSafetyChangePasswordActivity.class, "/v25/user/safety/change/password", "v25", null, -1, Integer.MIN_VALUE));
  }
}
