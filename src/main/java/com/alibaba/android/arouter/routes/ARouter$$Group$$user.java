/*
 * Fills the router's atlas map with the eighteen routes of the "user" group. Each entry is keyed
 * by its full path and holds a RouteMeta naming the route type, target class, path, group and
 * parameter map. Fifteen entries point at activities and three, the lucky and normal red pack
 * entries and the bill tab, point at fragments. Routes that take arguments get a new parameter map
 * built on each call, and the rest pass null. The entries are independent of each other; only a
 * repeated key would matter, and then the later put replaces the earlier value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.activity.BlankUserActivity;
import com.lanbevan.user.ui.activity.PayPasswordSetActivity;
import com.lanbevan.user.ui.activity.PayPasswordSetAgainActivity;
import com.lanbevan.user.ui.activity.RedPackActivity;
import com.lanbevan.user.ui.activity.UserBillActivity;
import com.lanbevan.user.ui.activity.UserClientHistoryActivity;
import com.lanbevan.user.ui.activity.UserFriendGroupSelectActivity;
import com.lanbevan.user.ui.activity.UserRedPackActivity;
import com.lanbevan.user.ui.activity.UserSafetyChangePayPasswordActivity;
import com.lanbevan.user.ui.activity.UserSafetyFindPayPasswordActivity;
import com.lanbevan.user.ui.activity.UserSafetyOldQuestionActivity;
import com.lanbevan.user.ui.activity.UserSafetyQuestionActivity;
import com.lanbevan.user.ui.activity.UserTransferActivity;
import com.lanbevan.user.ui.activity.UserWalletActivity;
import com.lanbevan.user.ui.activity.UserWithdrawalMoneyActivity;
import com.lanbevan.user.ui.fragment.LuckyRedPackFragment;
import com.lanbevan.user.ui.fragment.NormalRedPackFragment;
import com.lanbevan.user.ui.fragment.UserBillTabFragment;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the third build argument are the same path string and must stay equal; the group
    // "user" also matches the first path segment, as it does in every entry of this method.
    atlas.put("/user/blank/user/list", RouteMeta.build(RouteType.ACTIVITY, BlankUserActivity.class, "/user/blank/user/list", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/client/history", RouteMeta.build(RouteType.ACTIVITY, UserClientHistoryActivity.class, "/user/client/history", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/friend/group/select", RouteMeta.build(RouteType.ACTIVITY, UserFriendGroupSelectActivity.class, "/user/friend/group/select", "user", null, -1, Integer.MIN_VALUE));
    // RedPackParams declares a single parameter, groupId, and a new instance is made on each
    // loadInto call.
    atlas.put("/user/pay/red/pack", RouteMeta.build(RouteType.ACTIVITY, RedPackActivity.class, "/user/pay/red/pack", "user", new RedPackParams(), -1, Integer.MIN_VALUE));
    atlas.put("/user/pay/transfer", RouteMeta.build(RouteType.ACTIVITY, UserTransferActivity.class, "/user/pay/transfer", "user", new TransferParams(), -1, Integer.MIN_VALUE));
    // FRAGMENT type, so the destination here is a fragment class rather than an activity, like the
    // normal red pack and bill tab entries.
    atlas.put("/user/red/pack/lucky", RouteMeta.build(RouteType.FRAGMENT, LuckyRedPackFragment.class, "/user/red/pack/lucky", "user", new LuckyRedPackParams(), -1, Integer.MIN_VALUE));
    atlas.put("/user/red/pack/normal", RouteMeta.build(RouteType.FRAGMENT, NormalRedPackFragment.class, "/user/red/pack/normal", "user", new NormalRedPackParams(), -1, Integer.MIN_VALUE));
    atlas.put("/user/red/pack/user", RouteMeta.build(RouteType.ACTIVITY, UserRedPackActivity.class, "/user/red/pack/user", "user", new UserRedPackParams(), -1, Integer.MIN_VALUE));
    atlas.put("/user/safety/change/pay/password", RouteMeta.build(RouteType.ACTIVITY, UserSafetyChangePayPasswordActivity.class, "/user/safety/change/pay/password", "user", null, -1, Integer.MIN_VALUE));
    // The trailing /1 is a literal part of the path, so callers must use the string exactly as
    // written.
    atlas.put("/user/safety/find/pay/password/1", RouteMeta.build(RouteType.ACTIVITY, UserSafetyFindPayPasswordActivity.class, "/user/safety/find/pay/password/1", "user", null, -1, Integer.MIN_VALUE));
    // The path ends with a slash, and because the map is keyed by the exact string, a lookup must
    // include that slash; the security question route below ends the same way.
    atlas.put("/user/safety/old/question/", RouteMeta.build(RouteType.ACTIVITY, UserSafetyOldQuestionActivity.class, "/user/safety/old/question/", "user", new OldSecurityQuestionParams(), -1, Integer.MIN_VALUE));
    // SecurityQuestionParams declares response and oldAnswer, while the old-question route above
    // declares only response.
    atlas.put("/user/safety/question/", RouteMeta.build(RouteType.ACTIVITY, UserSafetyQuestionActivity.class, "/user/safety/question/", "user", new SecurityQuestionParams(), -1, Integer.MIN_VALUE));
    atlas.put("/user/wallet", RouteMeta.build(RouteType.ACTIVITY, UserWalletActivity.class, "/user/wallet", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/wallet/bill", RouteMeta.build(RouteType.ACTIVITY, UserBillActivity.class, "/user/wallet/bill", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/wallet/bill/tab", RouteMeta.build(RouteType.FRAGMENT, UserBillTabFragment.class, "/user/wallet/bill/tab", "user", new BillTabParams(), -1, Integer.MIN_VALUE));
    // The two password-set routes take different maps: PayPasswordSetParams declares data and
    // type, and PayPasswordSetAgainParams declares only code.
    atlas.put("/user/wallet/password/set", RouteMeta.build(RouteType.ACTIVITY, PayPasswordSetActivity.class, "/user/wallet/password/set", "user", new PayPasswordSetParams(), -1, Integer.MIN_VALUE));
    atlas.put("/user/wallet/password/set/again", RouteMeta.build(RouteType.ACTIVITY, PayPasswordSetAgainActivity.class, "/user/wallet/password/set/again", "user", new PayPasswordSetAgainParams(), -1, Integer.MIN_VALUE));
    // A null parameter map, as here, gives this route no declared parameters.
    atlas.put("/user/wallet/withdrawal/money", RouteMeta.build(RouteType.ACTIVITY, UserWithdrawalMoneyActivity.class, "/user/wallet/withdrawal/money", "user", null, -1, Integer.MIN_VALUE));
  }
}
