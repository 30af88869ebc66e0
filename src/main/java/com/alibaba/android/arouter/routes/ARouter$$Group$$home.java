/*
 * Registers the "home" group: three activity routes and one fragment route go into the caller's
 * atlas in a single loadInto pass. Only "/home/web/view" declares parameters, through a new
 * ARouter$$Group$$home$a map holding data, title and type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.home.HomeActivity;
import com.lanbevan.home.ui.activity.KitCustomWebViewActivity;
import com.lanbevan.home.ui.activity.KitWebViewActivity;
import com.lanbevan.home.ui.fragment.CustomWebFragment;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // CustomWebFragment is the only FRAGMENT route here and, like the next two routes, passes
    // null, so no parameter types are recorded for it.
    atlas.put("/home/custom/web", RouteMeta.build(RouteType.FRAGMENT, CustomWebFragment.class, "/home/custom/web", "home", null, -1, -2147483648));
    atlas.put("/home/kit/", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/home/kit/", "home", null, -1, -2147483648));
    atlas.put("/home/sign/in", RouteMeta.build(RouteType.ACTIVITY, KitCustomWebViewActivity.class, "/home/sign/in", "home", null, -1, -2147483648));
    atlas.put("/home/web/view", RouteMeta.build(RouteType.ACTIVITY, KitWebViewActivity.class, "/home/web/view", "home", new ARouter$$Group$$home$a(), -1, -2147483648));
  }
}
