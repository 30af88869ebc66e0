/*
 * Registers /search/account/user/kit in the caller's atlas map as an activity route to
 * SearchUserActivity, in group "search", with null as its parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.SearchUserActivity;

import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the path argument must stay the same string, and "search" must stay equal to
    // the path's first segment.
    atlas.put("/search/account/user/kit", RouteMeta.build(RouteType.ACTIVITY, SearchUserActivity.class, "/search/account/user/kit", "search", null, -1, Integer.MIN_VALUE));
  }
}
