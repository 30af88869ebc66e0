/*
 * Fills the caller's atlas with the five activity routes of the "common" group, each keyed by the
 * same path string it carries inside its RouteMeta. Two routes declare typed parameters through
 * maps built fresh on each call; the other three pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.common.SearchActivity;
import com.lanbevan.common.SearchHistoryMessageActivity;
import com.lanbevan.common.SearchMoreActivity;
import com.lanbevan.common.SharedAppActivity;
import com.lanbevan.common.WindCommTransitActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/route", RouteMeta.build(RouteType.ACTIVITY, WindCommTransitActivity.class, "/common/route", "common", null, -1, -2147483648));
    atlas.put("/common/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/common/search", "common", null, -1, -2147483648));
    // Uses the $a map, so this route declares isGroup, keyword and roomId; the search-more route
    // below uses $b with keyword and type.
    atlas.put("/common/search/message/history", RouteMeta.build(RouteType.ACTIVITY, SearchHistoryMessageActivity.class, "/common/search/message/history", "common", new ARouter$$Group$$common$a(), -1, -2147483648));
    atlas.put("/common/search/more", RouteMeta.build(RouteType.ACTIVITY, SearchMoreActivity.class, "/common/search/more", "common", new ARouter$$Group$$common$b(), -1, -2147483648));
    atlas.put("/common/shared", RouteMeta.build(RouteType.ACTIVITY, SharedAppActivity.class, "/common/shared", "common", null, -1, -2147483648));
  }
}
