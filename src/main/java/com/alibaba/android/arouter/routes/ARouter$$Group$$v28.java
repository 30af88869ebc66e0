/*
 * Registers group "v28": one ACTIVITY route to UserAliasChangeActivity, with a parameter map whose
 * only name is "userId".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.UserAliasChangeActivity;

import java.util.Map;

public class ARouter$$Group$$v28 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // To declare another extra for this route, add its name and type code to
    // ARouter$$Group$$v28$Params, which is instantiated here.
    atlas.put("/v28/user/change/alias", RouteMeta.build(RouteType.ACTIVITY, UserAliasChangeActivity.class, "/v28/user/change/alias", "v28", new ARouter$$Group$$v28$Params(), -1, Integer.MIN_VALUE));
  }
}
