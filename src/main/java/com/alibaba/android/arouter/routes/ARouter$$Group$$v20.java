/*
 * Puts the activity route /v20/file/content for KitFileActivity into the atlas under group "v20".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.message.KitFileActivity;

import java.util.Map;

public class ARouter$$Group$$v20 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // KitFileContentParams declares size, name and url in a new map built on each call.
    atlas.put("/v20/file/content", RouteMeta.build(RouteType.ACTIVITY, KitFileActivity.class, "/v20/file/content", "v20", new KitFileContentParams(), -1, Integer.MIN_VALUE));
  }
}
