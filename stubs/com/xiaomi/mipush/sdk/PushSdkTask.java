/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

/**
 * The SDK's register task: makes (once per install) and keeps the registration id, then reports
 * it to the app's PushMessageReceiver as the SDK does (a "register" command result, code 0).
 */
public class PushSdkTask implements Runnable {
    @Override
    public void run() {
        Context context = PushSdkClient.sharedContext;
        if (context != null && context.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("reg_id", null) == null) {
            // This is a random local id, while MiPush gets its id from its servers.
            context.getSharedPreferences("mipush", Context.MODE_PRIVATE).edit().putString("reg_id", "mi-" + UUID.randomUUID()).apply();
        }
        if (context != null) {
            MiPushCommandMessage result = new MiPushCommandMessage();
            result.setCommand("register");
            result.setCommandArguments(Collections.singletonList(
                    context.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("reg_id", null)));
            result.setResultCode(0L);
            context.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                    .setPackage(context.getPackageName()).putExtra("key_command", result));
        }
    }
}
