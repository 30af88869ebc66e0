/*
 * Registers the activity route /v21/group/qr/code, group "v21", targeting GroupQRCodeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.group.ui.GroupQRCodeActivity;

import java.util.Map;

public class ARouter$$Group$$v21 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // GroupQRCodeParams declares a single parameter, roomId, in a new map built on each loadInto
    // call.
    atlas.put("/v21/group/qr/code", RouteMeta.build(RouteType.ACTIVITY, GroupQRCodeActivity.class, "/v21/group/qr/code", "v21", new GroupQRCodeParams(), -1, Integer.MIN_VALUE));
  }
}
