/*
 * Adds one activity route, "/create/group/kit", to the "create" group when loadInto runs; it
 * declares no parameters and passes -1 and -2147483648 as the last two build arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.group.ui.CreateGroupActivity;

import java.util.Map;

public class ARouter$$Group$$create implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/create/group/kit", RouteMeta.build(RouteType.ACTIVITY, CreateGroupActivity.class, "/create/group/kit", "create", null, -1, -2147483648));
  }
}
