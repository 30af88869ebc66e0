/*
 * Registers group "v29": loadInto adds a single ACTIVITY route, "/v29/user/search/friend/list",
 * for SearchFriendActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.SearchFriendActivity;

import java.util.Map;

public class ARouter$$Group$$v29 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter map is given, so this destination declares no typed extras.
    atlas.put("/v29/user/search/friend/list", RouteMeta.build(RouteType.ACTIVITY, SearchFriendActivity.class, "/v29/user/search/friend/list", "v29", null, -1, Integer.MIN_VALUE));
  }
}
