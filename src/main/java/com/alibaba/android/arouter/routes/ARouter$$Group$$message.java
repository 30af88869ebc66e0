/*
 * Loads the fourteen routes of the "message" group, ten activities and four fragments, into the
 * atlas passed to loadInto. Twelve routes carry a parameter map, each a new instance of one of
 * ARouter$$Group$$message$a through $l created on every call; the remaining two pass null. Several
 * of those classes hold identical entries ($b and $c, $d and $f, $g and $k, $h and $l) but are
 * separate classes, so editing one changes only the route that uses it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.message.ui.GroupRedPackActivity;
import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.lanbevan.message.ui.KitMassSendMessageActivity;
import com.lanbevan.message.ui.KitUserMessageActivity;
import com.lanbevan.message.ui.MessageDetailImagePagerActivity;
import com.lanbevan.message.ui.MessageImagePagerActivity;
import com.lanbevan.message.ui.MessageMobileContactCardActivity;
import com.lanbevan.message.ui.UserRedPackActivity;
import com.lanbevan.message.ui.UserTransferActivity;
import com.lanbevan.message.ui.ZipMessageDetailActivity;
import com.lanbevan.message.ui.fragment.ChatRoomFragment;
import com.lanbevan.message.ui.fragment.KitMessageAudioRecordFragment;
import com.lanbevan.message.ui.fragment.KitMessageExtraViewFragment;
import com.lanbevan.message.ui.fragment.ZipMessageDetailFragment;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map suffixes follow no path order: this first route uses $d (isGroup, roomId) while $a
    // and $b appear only near the end, so check the suffix before editing a parameter class.
    atlas.put("/message/audio/fragment", RouteMeta.build(RouteType.FRAGMENT, KitMessageAudioRecordFragment.class, "/message/audio/fragment", "message", new ARouter$$Group$$message$d(), -1, -2147483648));
    atlas.put("/message/detail/image/gallery", RouteMeta.build(RouteType.ACTIVITY, MessageDetailImagePagerActivity.class, "/message/detail/image/gallery", "message", new ARouter$$Group$$message$e(), -1, -2147483648));
    atlas.put("/message/extra/fragment", RouteMeta.build(RouteType.FRAGMENT, KitMessageExtraViewFragment.class, "/message/extra/fragment", "message", new ARouter$$Group$$message$f(), -1, -2147483648));
    // Trailing-slash paths such as "/message/group/", "/message/mass/" and "/message/user/" are
    // stored exactly as written; the group and user routes both take messageDbId and roomId, from
    // $g and $k.
    atlas.put("/message/group/", RouteMeta.build(RouteType.ACTIVITY, KitGroupMessageActivity.class, "/message/group/", "message", new ARouter$$Group$$message$g(), -1, -2147483648));
    atlas.put("/message/group/red/pack/detail", RouteMeta.build(RouteType.ACTIVITY, GroupRedPackActivity.class, "/message/group/red/pack/detail", "message", new ARouter$$Group$$message$h(), -1, -2147483648));
    atlas.put("/message/image/gallery", RouteMeta.build(RouteType.ACTIVITY, MessageImagePagerActivity.class, "/message/image/gallery", "message", new ARouter$$Group$$message$i(), -1, -2147483648));
    atlas.put("/message/mass/", RouteMeta.build(RouteType.ACTIVITY, KitMassSendMessageActivity.class, "/message/mass/", "message", new ARouter$$Group$$message$j(), -1, -2147483648));
    atlas.put("/message/mobile/contact/card", RouteMeta.build(RouteType.ACTIVITY, MessageMobileContactCardActivity.class, "/message/mobile/contact/card", "message", null, -1, -2147483648));
    // ChatRoomFragment and the contact-card activity above are the two routes with no parameter
    // map.
    atlas.put("/message/room", RouteMeta.build(RouteType.FRAGMENT, ChatRoomFragment.class, "/message/room", "message", null, -1, -2147483648));
    atlas.put("/message/user/", RouteMeta.build(RouteType.ACTIVITY, KitUserMessageActivity.class, "/message/user/", "message", new ARouter$$Group$$message$k(), -1, -2147483648));
    atlas.put("/message/user/red/pack", RouteMeta.build(RouteType.ACTIVITY, UserRedPackActivity.class, "/message/user/red/pack", "message", new ARouter$$Group$$message$l(), -1, -2147483648));
    // Uses $a, which declares data, time and userId for UserTransferActivity.
    atlas.put("/message/user/transfer/info", RouteMeta.build(RouteType.ACTIVITY, UserTransferActivity.class, "/message/user/transfer/info", "message", new ARouter$$Group$$message$a(), -1, -2147483648));
    // Both zip-detail routes, activity and fragment, declare only messageIds, through the separate
    // but identical $b and $c maps.
    atlas.put("/message/zip/detail", RouteMeta.build(RouteType.ACTIVITY, ZipMessageDetailActivity.class, "/message/zip/detail", "message", new ARouter$$Group$$message$b(), -1, -2147483648));
    atlas.put("/message/zip/detail/fragment", RouteMeta.build(RouteType.FRAGMENT, ZipMessageDetailFragment.class, "/message/zip/detail/fragment", "message", new ARouter$$Group$$message$c(), -1, -2147483648));
  }
}
