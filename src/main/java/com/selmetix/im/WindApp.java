/*
 * Sets up process-wide services when the application starts, then wires three LiveEventBus
 * channels to handlers: message_remind to MessageRemindObserver, push_enable to
 * PushEnableObserver, and strong_push to an inline observer. Strong push and vendor push are kept
 * apart. Turning strong push on starts the foreground service path and disables the vendor
 * channel. Turning it off stops the service and re-enables the channel only when the push setting
 * is on. The stored strong-push setting is applied once at startup with the same branches, and
 * WorkManager takes its configuration from this class.
 */
package com.selmetix.im;

import android.content.Intent;
import android.os.Build;

import androidx.lifecycle.Observer;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;
import com.selmetix.im.service.WindMessageForegroundService;
import com.selmetix.im.service.WindMessageForegroundWorker;
import com.selmetix.imlib.db.manager.CommSettingManager;
import com.selmetix.imlib.protocol.event.GroupMessageForwardEvent;

import dg.PushManager;

import push.vendor.PushChannel;

import g0.PlatformInit;

import router.ARouterHelper;

import r.RouterSetup;

import ve.CrashGuard;

import wg.ActivityTracker;

import xcrash.XCrash;

public class WindApp extends MultiDexApplication implements Configuration.Provider {
    @Override
    public final void onCreate() {
        super.onCreate();

        ActivityTracker tracker = ActivityTracker.getInstance();
        MMKV.initialize(this);
        // RouterSetup.prepare runs under the ARouterHelper class lock, before configure and
        // initRouter.
        synchronized (ARouterHelper.class) {
            RouterSetup.prepare();
        }
        ARouterHelper.configure();
        ARouterHelper.initRouter(this);
        // The tracker obtained above receives activity lifecycle callbacks from here on.
        registerActivityLifecycleCallbacks(tracker);
        CrashGuard.install(this);

        XCrash.InitParameters xcrashParameters = new XCrash.InitParameters();
        xcrashParameters.k = 50;
        xcrashParameters.l = 100;
        xcrashParameters.e = 100;
        xcrashParameters.d = 100;
        xcrashParameters.f = 100;
        xcrashParameters.g = 100;
        xcrashParameters.h = 100;
        xcrashParameters.j = 100;
        xcrashParameters.c = 1000;
        XCrash.init(this, xcrashParameters);

        // A failing push init is caught and printed so the rest of startup still runs; each later
        // use of the PushManager channel in this class checks it for null first.
        try {
            PushManager.getInstance().init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // observeForever has no lifecycle owner, so these three observers stay registered for the
        // life of the process.
        LiveEventBus.get("message_remind", GroupMessageForwardEvent.class)
                .observeForever(new MessageRemindObserver());
        LiveEventBus.get("push_enable", Boolean.class)
                .observeForever(new PushEnableObserver());
        LiveEventBus.get("strong_push", Boolean.class)
                .observeForever(new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        boolean enable = (boolean) value;
                        if (enable) {
                            Intent intent = new Intent(WindApp.this, WindMessageForegroundService.class);
                            // On API 31 and up the start goes through WorkManager as a one-time
                            // request tagged BACKUP_WORKER_TAG. API 26 to 30 start the service as
                            // a foreground service, and older versions start it as a plain
                            // service.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                OneTimeWorkRequest foregroundServiceRequest = new OneTimeWorkRequest.Builder(WindMessageForegroundWorker.class)
                                        .addTag("BACKUP_WORKER_TAG")
                                        .build();
                                WorkManager.getInstance(WindApp.this).enqueue(foregroundServiceRequest);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(intent);
                            } else {
                                startService(intent);
                            }
                            // With strong push on, the vendor channel is disabled whatever the
                            // general push setting is.
                            PushChannel channel = PushManager.getInstance().channel;
                            if (channel != null) {
                                channel.disablePush();
                            }
                        } else {
                            Intent intent = new Intent(WindApp.this, WindMessageForegroundService.class);
                            stopService(intent);
                            // The vendor channel is re-enabled only if the stored push setting is
                            // on; otherwise it is left as it was.
                            if (CommSettingManager.getPushEnable()) {
                                PushChannel channel = PushManager.getInstance().channel;
                                if (channel != null) {
                                    channel.enablePush();
                                }
                            }
                        }
                    }
                });
        // Applies the stored strong-push setting with the same branches as the strong_push
        // observer above, so a change to either copy needs the same change in the other.
        if (CommSettingManager.getStrongPushEnable()) {
            Intent intent = new Intent(WindApp.this, WindMessageForegroundService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                OneTimeWorkRequest foregroundServiceRequest = new OneTimeWorkRequest.Builder(WindMessageForegroundWorker.class)
                        .addTag("BACKUP_WORKER_TAG")
                        .build();
                WorkManager.getInstance(WindApp.this).enqueue(foregroundServiceRequest);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            PushChannel channel = PushManager.getInstance().channel;
            if (channel != null) {
                channel.disablePush();
            }
        } else {
            if (CommSettingManager.getPushEnable()) {
                PushChannel channel = PushManager.getInstance().channel;
                if (channel != null) {
                    channel.enablePush();
                }
            }
        }

        PlatformInit.init(this);
    }

    /** WorkManager starts on demand with this configuration (no startup provider is merged). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
