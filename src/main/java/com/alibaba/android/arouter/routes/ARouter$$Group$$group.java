/*
 * Loads the eight routes of the "group" group into the atlas given to loadInto: one fragment list
 * and seven activities. Each activity route gets its own new map instance, ARouter$$Group$$group$a
 * through $g, and every one of those maps holds only "gid" with type code 4, so all seven declare
 * the same single parameter. Keys are stored exactly as written, so a caller must use the same
 * string, trailing slash included.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.group.GroupListFragment;
import com.lanbevan.group.ui.GroupAnnouncementActivity;
import com.lanbevan.group.ui.GroupChangeNameActivity;
import com.lanbevan.group.ui.GroupInviteFriendActivity;
import com.lanbevan.group.ui.GroupKickUserActivity;
import com.lanbevan.group.ui.GroupManagerActivity;
import com.lanbevan.group.ui.GroupMemberListActivity;
import com.lanbevan.group.ui.GroupProfileActivity;

import java.util.Map;

public class ARouter$$Group$$group implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The one FRAGMENT route in this group, with no parameter map.
    atlas.put("/group/list", RouteMeta.build(RouteType.FRAGMENT, GroupListFragment.class, "/group/list", "group", null, -1, -2147483648));
    atlas.put("/group/member/invite/friends", RouteMeta.build(RouteType.ACTIVITY, GroupInviteFriendActivity.class, "/group/member/invite/friends", "group", new ARouter$$Group$$group$a(), -1, -2147483648));
    // The path ends with a slash, as does "/group/profile/" below; the map key keeps it, and put
    // would replace any earlier entry with an identical key.
    atlas.put("/group/member/kick/", RouteMeta.build(RouteType.ACTIVITY, GroupKickUserActivity.class, "/group/member/kick/", "group", new ARouter$$Group$$group$b(), -1, -2147483648));
    atlas.put("/group/member/list", RouteMeta.build(RouteType.ACTIVITY, GroupMemberListActivity.class, "/group/member/list", "group", new ARouter$$Group$$group$c(), -1, -2147483648));
    atlas.put("/group/profile/", RouteMeta.build(RouteType.ACTIVITY, GroupProfileActivity.class, "/group/profile/", "group", new ARouter$$Group$$group$d(), -1, -2147483648));
    atlas.put("/group/profile/announcement", RouteMeta.build(RouteType.ACTIVITY, GroupAnnouncementActivity.class, "/group/profile/announcement", "group", new ARouter$$Group$$group$e(), -1, -2147483648));
    atlas.put("/group/profile/manager", RouteMeta.build(RouteType.ACTIVITY, GroupManagerActivity.class, "/group/profile/manager", "group", new ARouter$$Group$$group$f(), -1, -2147483648));
    atlas.put("/group/profile/update/name", RouteMeta.build(RouteType.ACTIVITY, GroupChangeNameActivity.class, "/group/profile/update/name", "group", new ARouter$$Group$$group$g(), -1, -2147483648));
  }
}
