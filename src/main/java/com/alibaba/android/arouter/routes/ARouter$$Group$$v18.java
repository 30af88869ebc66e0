/*
 * Adds the activity route /v18/friend/single/choose for FriendSingleChooseActivity under group
 * "v18".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.FriendSingleChooseActivity;

import java.util.Map;

public class ARouter$$Group$$v18 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map is null, so this route has no declared parameters.
    atlas.put("/v18/friend/single/choose", RouteMeta.build(RouteType.ACTIVITY, FriendSingleChooseActivity.class, "/v18/friend/single/choose", "v18", null, -1, Integer.MIN_VALUE));
  }
}
