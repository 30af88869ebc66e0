/*
 * Adds one route to the router's atlas map: the key /new/friend/list gets a RouteMeta for the
 * activity NewFriendActivity in group "new", with null as its parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.NewFriendActivity;

import java.util.Map;

public class ARouter$$Group$$new implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/new/friend/list", RouteMeta.build(RouteType.ACTIVITY, NewFriendActivity.class, "/new/friend/list", "new", null, -1, Integer.MIN_VALUE));
  }
}
