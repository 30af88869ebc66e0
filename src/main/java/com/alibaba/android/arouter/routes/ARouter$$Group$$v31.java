/*
 * Registers group "v31" with one ACTIVITY route, "/v31/mine/change/sign", pointing at
 * ChangeUserSignActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.ChangeUserSignActivity;

import java.util.Map;

public class ARouter$$Group$$v31 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path's second segment is "mine", but the group passed here is "v31", the first segment,
    // which is also the root index key for this class.
    atlas.put("/v31/mine/change/sign", RouteMeta.build(RouteType.ACTIVITY, ChangeUserSignActivity.class, "/v31/mine/change/sign", "v31", null, -1, Integer.MIN_VALUE));
  }
}
