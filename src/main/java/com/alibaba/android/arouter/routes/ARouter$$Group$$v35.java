/*
 * Registers group "v35" with one ACTIVITY route to ReportActivity and no parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.ReportActivity;

import java.util.Map;

public class ARouter$$Group$$v35 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its trailing slash, so only the exact string "/v35/report/" matches it, and
    // "/v35/report" is a different key.
    atlas.put("/v35/report/", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/v35/report/", "v35", null, -1, Integer.MIN_VALUE));
  }
}
