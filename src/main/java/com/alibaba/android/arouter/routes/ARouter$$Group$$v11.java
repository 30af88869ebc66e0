/*
 * Puts /v11/friend/verify/ into the atlas as an activity route to FriendVerifyActivity in group
 * "v11".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.FriendVerifyActivity;

import java.util.Map;

public class ARouter$$Group$$v11 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The trailing slash is part of both the key and the path, and FriendVerifyParams declares
    // uid.
    atlas.put("/v11/friend/verify/", RouteMeta.build(RouteType.ACTIVITY, FriendVerifyActivity.class, "/v11/friend/verify/", "v11", new FriendVerifyParams(), -1, Integer.MIN_VALUE));
  }
}
