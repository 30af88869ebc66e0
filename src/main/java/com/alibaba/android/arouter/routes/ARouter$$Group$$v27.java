/*
 * Registers group "v27": one ACTIVITY route to GroupTranslateOwnerActivity, declaring the
 * parameter "roomId" through ARouter$$Group$$v27$Params.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.group.ui.GroupTranslateOwnerActivity;

import java.util.Map;

public class ARouter$$Group$$v27 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The v27 Params class holds the same single entry as the v26 one, but each group has its own
    // class, so an edit to one does not reach the other.
    atlas.put("/v27/group/translate/owner", RouteMeta.build(RouteType.ACTIVITY, GroupTranslateOwnerActivity.class, "/v27/group/translate/owner", "v27", new ARouter$$Group$$v27$Params(), -1, Integer.MIN_VALUE));
  }
}
