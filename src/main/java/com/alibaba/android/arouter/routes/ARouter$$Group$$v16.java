/*
 * Registers the activity route /v16/group/forward/message, group "v16", targeting
 * ForwardGroupMessageActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.message.ui.ForwardGroupMessageActivity;

import java.util.Map;

public class ARouter$$Group$$v16 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ForwardGroupMessageParams declares messageIds, title and type, matching the friend
    // forwarding route.
    atlas.put("/v16/group/forward/message", RouteMeta.build(RouteType.ACTIVITY, ForwardGroupMessageActivity.class, "/v16/group/forward/message", "v16", new ForwardGroupMessageParams(), -1, Integer.MIN_VALUE));
  }
}
