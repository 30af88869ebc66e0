/*
 * Registers group "v26": one ACTIVITY route to GroupMemberBannedListActivity, whose parameter map
 * declares a single "roomId" entry with its type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.group.ui.GroupMemberBannedListActivity;

import java.util.Map;

public class ARouter$$Group$$v26 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A new Params map is built on each loadInto call, so this RouteMeta holds its own instance of
    // the name-to-type-code entries.
    atlas.put("/v26/group/member/banned/list", RouteMeta.build(RouteType.ACTIVITY, GroupMemberBannedListActivity.class, "/v26/group/member/banned/list", "v26", new ARouter$$Group$$v26$Params(), -1, Integer.MIN_VALUE));
  }
}
