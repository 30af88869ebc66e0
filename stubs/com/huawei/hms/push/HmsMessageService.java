/* Stand-in for the Huawei HMS push SDK (not served here): only the members the app calls, no vendor network. */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's subclass overrides the SDK's obfuscated callbacks: b() is onDeletedMessages and
 * c(token) is onNewToken. A token delivered in an intent (extra "token") is handed to c().
 */
public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getStringExtra("token") != null) {
            c(intent.getStringExtra("token"));
        }
        return START_NOT_STICKY;
    }

    /** onDeletedMessages */
    public void b() {
    }

    /** onNewToken */
    public void c(String token) {
    }
}
