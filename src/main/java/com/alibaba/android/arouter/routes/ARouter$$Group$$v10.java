/*
 * Registers the activity route /v10/input/comm in group "v10", targeting KitInputActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selmetix.kit.ui.KitInputActivity;

import java.util.Map;

public class ARouter$$Group$$v10 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // KitInputParams declares four parameters, hint, title, content and tips, in a new map on each
    // call.
    atlas.put("/v10/input/comm", RouteMeta.build(RouteType.ACTIVITY, KitInputActivity.class, "/v10/input/comm", "v10", new KitInputParams(), -1, Integer.MIN_VALUE));
  }
}
