/*
 * Registers group "v9": one ACTIVITY route to UserProfileActivity, whose parameter map declares
 * four names: "uid", "showAccount", "showAddingFriends" and "isVerify".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.UserProfileActivity;

import java.util.Map;

public class ARouter$$Group$$v9 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string is "v9", matching the root index key that ARouter$$Root$$app puts last,
    // after "v35".
    atlas.put("/v9/user/profile", RouteMeta.build(RouteType.ACTIVITY, UserProfileActivity.class, "/v9/user/profile", "v9", new ARouter$$Group$$v9$Params(), -1, Integer.MIN_VALUE));
  }
}
