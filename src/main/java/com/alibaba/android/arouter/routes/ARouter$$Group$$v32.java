/*
 * Registers group "v32" with one ACTIVITY route to GroupMemberRequestActivity and no parameter
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.group.ui.GroupMemberRequestActivity;

import java.util.Map;

public class ARouter$$Group$$v32 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string here matches the "v32" key under which ARouter$$Root$$app lists this class.
    atlas.put("/v32/group/member/request", RouteMeta.build(RouteType.ACTIVITY, GroupMemberRequestActivity.class, "/v32/group/member/request", "v32", null, -1, Integer.MIN_VALUE));
  }
}
