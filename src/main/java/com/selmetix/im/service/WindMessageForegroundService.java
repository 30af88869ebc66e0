/*
 * Runs a foreground service whose only work is keeping one notification posted. Each start command
 * calls startForeground with a notification built by PushNotifier, and onDestroy takes it down
 * again. Binding is not supported, since onBind returns null.
 */
package com.selmetix.im.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.blankj.utilcode.util.AppUtils;

import notification.PushNotifier;

public class WindMessageForegroundService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }
    @Override
    public final void onDestroy() {
        // Passing true removes the notification as well as leaving the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, and reusing id 110 replaces the same notification rather than
        // adding another one.
        startForeground(110, PushNotifier.build(
                this,
                Uri.parse("xqchat://" + getPackageName() + "/qr?action=setting&id=0"),
                AppUtils.getAppName(),
                "消息保活通道",
                "Alive"));
        return super.onStartCommand(intent, flags, startId);
    }
}
