/* Stand-in for the Meizu push SDK (not served here): only the members the app calls, no vendor network. */
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * register() makes (once per install) and keeps the push id, and reports it to the app's
 * MzPushMessageReceiver as the SDK's REGISTER.FEEDBACK broadcast does (no vendor server here).
 */
public class PushManager {
    public static String appId;
    public static String appKey;

    public static void register(Context context, String appId, String appKey) {
        PushManager.appId = appId;
        PushManager.appKey = appKey;
        SharedPreferences prefs = context.getSharedPreferences("meizu_push", Context.MODE_PRIVATE);
        String pushId = prefs.getString("push_id", null);
        if (pushId == null) {
            pushId = "mz-" + UUID.randomUUID();
            prefs.edit().putString("push_id", pushId).apply();
        }
        context.sendBroadcast(new Intent("com.meizu.flyme.push.intent.REGISTER.FEEDBACK")
                .setPackage(context.getPackageName()).putExtra("push_id", pushId));
    }
}
