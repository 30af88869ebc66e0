/*
 * Adds the activity route /v13/friend/group/set, group "v13", pointing at FriendGroupSetActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.FriendGroupSetActivity;

import java.util.Map;

public class ARouter$$Group$$v13 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // FriendGroupSetParams declares one parameter, friendTagId, in a new map built on each
    // loadInto call.
    atlas.put("/v13/friend/group/set", RouteMeta.build(RouteType.ACTIVITY, FriendGroupSetActivity.class, "/v13/friend/group/set", "v13", new FriendGroupSetParams(), -1, Integer.MIN_VALUE));
  }
}
