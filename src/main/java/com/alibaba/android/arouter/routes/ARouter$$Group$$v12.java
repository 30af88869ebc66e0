/*
 * Registers the activity route /v12/friend/request/ for FriendRequestActivity under group "v12".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.FriendRequestActivity;

import java.util.Map;

public class ARouter$$Group$$v12 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its trailing slash, so a lookup must include it; FriendRequestParams declares
    // uid.
    atlas.put("/v12/friend/request/", RouteMeta.build(RouteType.ACTIVITY, FriendRequestActivity.class, "/v12/friend/request/", "v12", new FriendRequestParams(), -1, Integer.MIN_VALUE));
  }
}
