/*
 * Puts the activity route /v15/friend/forward/message for ForwardFriendMessageActivity into the
 * atlas under group "v15".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.message.ui.ForwardFriendMessageActivity;

import java.util.Map;

public class ARouter$$Group$$v15 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ForwardFriendMessageParams declares messageIds, title and type, the same three names as the
    // group forwarding route.
    atlas.put("/v15/friend/forward/message", RouteMeta.build(RouteType.ACTIVITY, ForwardFriendMessageActivity.class, "/v15/friend/forward/message", "v15", new ForwardFriendMessageParams(), -1, Integer.MIN_VALUE));
  }
}
