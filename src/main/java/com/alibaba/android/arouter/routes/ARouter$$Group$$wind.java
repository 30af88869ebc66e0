/*
 * Registers the "wind" group, which holds twelve routes, ten ACTIVITY and two FRAGMENT, all with
 * paths under "/wind/". loadInto writes each path into the caller's atlas with a RouteMeta. Six
 * routes pass a newly built Params map naming their typed extras, and the other six pass null.
 * Every path is distinct, so no put overwrites another within one call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.wind.activity.ForgetPasswordActivity;
import com.lanbevan.wind.activity.ForgetPasswordInputAnswerActivity;
import com.lanbevan.wind.activity.ForgetPasswordSetNewPasswordActivity;
import com.lanbevan.wind.activity.LoginActivity;
import com.lanbevan.wind.activity.RegisterAccountActivity;
import com.lanbevan.wind.activity.RegisterInviteActivity;
import com.lanbevan.wind.activity.RegisterPhoneActivity;
import com.lanbevan.wind.activity.RegisterPhoneCodeActivity;
import com.lanbevan.wind.activity.RegisterSelectAvatarActivity;
import com.lanbevan.wind.activity.RegisterUserInfoActivity;
import com.lanbevan.wind.fragment.LoginByAccountFragment;
import com.lanbevan.wind.fragment.LoginByPhoneFragment;

import java.util.Map;

public class ARouter$$Group$$wind implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wind/kit/register/account", RouteMeta.build(RouteType.ACTIVITY, RegisterAccountActivity.class, "/wind/kit/register/account", "wind", null, -1, Integer.MIN_VALUE));
    // InviteParams declares "phone", "builder" and "ignore"; the phone-code and user-info routes
    // below also declare "builder".
    atlas.put("/wind/kit/register/invite", RouteMeta.build(RouteType.ACTIVITY, RegisterInviteActivity.class, "/wind/kit/register/invite", "wind", new ARouter$$Group$$wind$InviteParams(), -1, Integer.MIN_VALUE));
    atlas.put("/wind/kit/register/phone", RouteMeta.build(RouteType.ACTIVITY, RegisterPhoneActivity.class, "/wind/kit/register/phone", "wind", null, -1, Integer.MIN_VALUE));
    // "/wind/kit/register/phone/code" is a key of its own, separate from
    // "/wind/kit/register/phone", because map lookups match whole strings, not prefixes.
    atlas.put("/wind/kit/register/phone/code", RouteMeta.build(RouteType.ACTIVITY, RegisterPhoneCodeActivity.class, "/wind/kit/register/phone/code", "wind", new ARouter$$Group$$wind$PhoneCodeParams(), -1, Integer.MIN_VALUE));
    atlas.put("/wind/kit/register/user/info", RouteMeta.build(RouteType.ACTIVITY, RegisterUserInfoActivity.class, "/wind/kit/register/user/info", "wind", new ARouter$$Group$$wind$UserInfoParams(), -1, Integer.MIN_VALUE));
    atlas.put("/wind/kit/register/user/info/avatar", RouteMeta.build(RouteType.ACTIVITY, RegisterSelectAvatarActivity.class, "/wind/kit/register/user/info/avatar", "wind", new ARouter$$Group$$wind$AvatarParams(), -1, Integer.MIN_VALUE));
    atlas.put("/wind/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/wind/login", "wind", null, -1, Integer.MIN_VALUE));
    // This is a FRAGMENT route, so navigating here yields a LoginByAccountFragment instance for
    // the caller to place instead of starting an activity.
    atlas.put("/wind/login/account", RouteMeta.build(RouteType.FRAGMENT, LoginByAccountFragment.class, "/wind/login/account", "wind", null, -1, Integer.MIN_VALUE));
    atlas.put("/wind/login/forget/password/input/account", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/wind/login/forget/password/input/account", "wind", null, -1, Integer.MIN_VALUE));
    // AnswerParams names "response" and "account". The next route's NewPasswordParams names
    // "questionId", "answer" and "account", so both forget-password steps declare "account".
    atlas.put("/wind/login/forget/password/input/answer", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordInputAnswerActivity.class, "/wind/login/forget/password/input/answer", "wind", new ARouter$$Group$$wind$AnswerParams(), -1, Integer.MIN_VALUE));
    atlas.put("/wind/login/forget/password/input/new/password", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordSetNewPasswordActivity.class, "/wind/login/forget/password/input/new/password", "wind", new ARouter$$Group$$wind$NewPasswordParams(), -1, Integer.MIN_VALUE));
    // Like "/wind/login/account", this is a FRAGMENT route, and both share the "/wind/login"
    // prefix with the ACTIVITY route for LoginActivity.
    atlas.put("/wind/login/phone", RouteMeta.build(RouteType.FRAGMENT, LoginByPhoneFragment.class, "/wind/login/phone", "wind", null, -1, Integer.MIN_VALUE));
  }
}
