/*
 * Registers the three activity routes of the "moment" group in the caller's atlas, each path
 * ending in a slash that stays part of its key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.moment.MomentInfoActivity;
import com.lanbevan.moment.MomentMainActivity;
import com.lanbevan.moment.MomentPostActivity;

import java.util.Map;

public class ARouter$$Group$$moment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The info route declares momentId through $a and the post route declares openImage through
    // $b; the main route between them passes null.
    atlas.put("/moment/info/", RouteMeta.build(RouteType.ACTIVITY, MomentInfoActivity.class, "/moment/info/", "moment", new ARouter$$Group$$moment$a(), -1, -2147483648));
    atlas.put("/moment/main/", RouteMeta.build(RouteType.ACTIVITY, MomentMainActivity.class, "/moment/main/", "moment", null, -1, -2147483648));
    atlas.put("/moment/post/", RouteMeta.build(RouteType.ACTIVITY, MomentPostActivity.class, "/moment/post/", "moment", new ARouter$$Group$$moment$b(), -1, -2147483648));
  }
}
