/*
 * Adds the single "/comm/setting" activity route to the atlas the caller passes to loadInto; it
 * passes null for the parameter map, so no typed parameters are declared for it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.CommSettingActivity;

import java.util.Map;

public class ARouter$$Group$$comm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/comm/setting", RouteMeta.build(RouteType.ACTIVITY, CommSettingActivity.class, "/comm/setting", "comm", null, -1, -2147483648));
  }
}
