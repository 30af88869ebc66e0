/*
 * Registers group "v34": one ACTIVITY route to GroupRequestJoinDescActivity, declaring the single
 * parameter "groupId".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.group.ui.GroupRequestJoinDescActivity;

import java.util.Map;

public class ARouter$$Group$$v34 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map is built anew each time loadInto runs, so loading the group twice gives
    // separate but equal maps.
    atlas.put("/v34/group/join/request/desc", RouteMeta.build(RouteType.ACTIVITY, GroupRequestJoinDescActivity.class, "/v34/group/join/request/desc", "v34", new ARouter$$Group$$v34$Params(), -1, Integer.MIN_VALUE));
  }
}
