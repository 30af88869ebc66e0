/*
 * Fills the route table for group "v23" with one ACTIVITY route, "/v23/user/qr/code", targeting
 * UserQRCodeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.UserQRCodeActivity;

import java.util.Map;

public class ARouter$$Group$$v23 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null in the parameter slot means no typed extras are declared, and the group string matches
    // the "v23" key that the root index uses for this class.
    atlas.put("/v23/user/qr/code", RouteMeta.build(RouteType.ACTIVITY, UserQRCodeActivity.class, "/v23/user/qr/code", "v23", null, -1, Integer.MIN_VALUE));
  }
}
