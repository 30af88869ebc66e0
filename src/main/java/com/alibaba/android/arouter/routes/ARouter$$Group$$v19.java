/*
 * Registers /v19/wind/waiver in the atlas as an activity route to KitWaiverActivity in group
 * "v19".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.home.KitWaiverActivity;

import java.util.Map;

public class ARouter$$Group$$v19 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map is null; the key and the path argument must stay identical.
    atlas.put("/v19/wind/waiver", RouteMeta.build(RouteType.ACTIVITY, KitWaiverActivity.class, "/v19/wind/waiver", "v19", null, -1, Integer.MIN_VALUE));
  }
}
