/* Stand-in for the vivo push SDK (not served here): only the members the app calls, no vendor network. */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The app overrides the obfuscated callbacks: a() (a message arrived) and j(token) (onReceiveRegId).
 * An intent carrying the extra "token" is delivered to j().
 */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String token = intent.getStringExtra("token");
        if (token != null) {
            j(token);
        } else {
            a();
        }
    }

    public void a() {
    }

    public void j(String token) {
    }
}
