/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkStatusReceiver extends BroadcastReceiver {
    private static boolean registered;

    public NetworkStatusReceiver(Object unused) {
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
