/*
 * Registers group "v33": one ACTIVITY route to FriendGroupFriendsActivity, whose parameter map
 * declares "friendGroupId" with a type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.FriendGroupFriendsActivity;

import java.util.Map;

public class ARouter$$Group$$v33 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path "/v33/friend/group/friends/list" is both the atlas key and the stored path, so the
    // two must be edited together.
    atlas.put("/v33/friend/group/friends/list", RouteMeta.build(RouteType.ACTIVITY, FriendGroupFriendsActivity.class, "/v33/friend/group/friends/list", "v33", new ARouter$$Group$$v33$Params(), -1, Integer.MIN_VALUE));
  }
}
