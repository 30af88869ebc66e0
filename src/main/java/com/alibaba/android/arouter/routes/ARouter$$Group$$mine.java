/*
 * Adds the "mine" group's only route, mapping "/mine/profile/setting" to MineProfileActivity as an
 * ACTIVITY with no parameter map, by a single put into the atlas the caller supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.MineProfileActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/profile/setting", RouteMeta.build(RouteType.ACTIVITY, MineProfileActivity.class, "/mine/profile/setting", "mine", null, -1, -2147483648));
  }
}
