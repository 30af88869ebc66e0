/*
 * Passes its intent to route and then finishes, from both onCreate and onNewIntent, so it never
 * stays open. route checks the data URI with AppLinkHelper and sends users without a token to
 * login. Otherwise it maps the action query parameter to an ARouter path, passing the parsed id
 * under the key each target expects: roomId, uid or groupId.
 */
package com.lanbevan.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import applink.AppLinkHelper;

import app.track.UserSession;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Transit screen of the app's own links, xqchat://&lt;package&gt;/qr?action=...&amp;id=... (from
 * notifications and QR codes): opens the screen the action names and closes itself. Without a
 * signed-in user the login screen opens instead.
 */
@Route(path = "/common/route")
public class WindCommTransitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        route(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to an existing instance is routed the same way.
        route(intent);
        finish();
    }

    /**
     * Returns the path it navigated to, or null when the link is not one of the app's.
     */
    public String route(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        // Intents with no data, or with a URI that AppLinkHelper rejects, navigate nowhere, and
        // the screen still finishes.
        if (uri == null || !AppLinkHelper.getInstance().isOwnLink(uri)) {
            return null;
        }
        // An empty token counts as signed out. The link's action is then dropped, not kept for
        // after login.
        if (TextUtils.isEmpty(UserSession.getToken())) {
            ARouter.getInstance().build("/wind/login").navigation(this);
            return "/wind/login";
        }
        String action = uri.getQueryParameter("action");
        // A missing or non-numeric id becomes 0 and is still passed on. For example,
        // action=user_chat&id=abc opens the user chat with roomId 0.
        long id = parseId(uri.getQueryParameter("id"));
        if ("user_chat".equals(action)) {
            ARouter.getInstance().build("/message/user/").withLong("roomId", id).navigation(this);
            return "/message/user/";
        } else if ("group_chat".equals(action)) {
            ARouter.getInstance().build("/message/group/").withLong("roomId", id).navigation(this);
            return "/message/group/";
        } else if ("setting".equals(action)) {
            ARouter.getInstance().build("/comm/setting").navigation(this);
            return "/comm/setting";
        } else if ("user_profile".equals(action)) {
            ARouter.getInstance().build("/v9/user/profile").withLong("uid", id).navigation(this);
            return "/v9/user/profile";
        } else if ("join_group".equals(action)) {
            ARouter.getInstance().build("/v34/group/join/request/desc").withLong("groupId", id).navigation(this);
            return "/v34/group/join/request/desc";
        }
        // Any other or missing action, such as action=foo, falls through to the home path.
        ARouter.getInstance().build("/home/kit/").navigation(this);
        return "/home/kit/";
    }

    private static long parseId(String id) {
        // Catches only NumberFormatException, so values like "12x" or one past Long.MAX_VALUE also
        // give 0.
        try {
            return id == null ? 0L : Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
