/*
 * Registers /v14/group/member/ait in the atlas as an activity route to
 * GroupAitMemberChooseActivity in group "v14".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.group.ui.GroupAitMemberChooseActivity;

import java.util.Map;

public class ARouter$$Group$$v14 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // GroupAitMemberParams declares the gid parameter; the group string must stay equal to the
    // path's first segment.
    atlas.put("/v14/group/member/ait", RouteMeta.build(RouteType.ACTIVITY, GroupAitMemberChooseActivity.class, "/v14/group/member/ait", "v14", new GroupAitMemberParams(), -1, Integer.MIN_VALUE));
  }
}
