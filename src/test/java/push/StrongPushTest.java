/*
 * The first test makes WorkManager run work synchronously, puts a Xiaomi channel on the push
 * manager, enables push and drains the services started at launch. It then toggles the strong-push
 * listener on and off, idling the main looper after each change. It checks that the foreground
 * service is started and then stopped, and reads the accept time from PushSdkClient each time. The
 * second test builds the foreground service directly and checks its foreground notification id and
 * link.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.lanbevan.user.vm.CommSettingViewModel;
import com.selmetix.imlib.db.manager.CommSettingManager;
import com.selmetix.im.service.WindMessageForegroundService;
import com.xiaomi.mipush.sdk.PushSdkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dg.PushManager;
import push.vendor.XiaomiPushChannel;

/**
 * Settings → "strong push" switch: on API 35 the tagged worker runs and starts the keep-alive
 * foreground service, vendor push goes off; switching it off stops the service and restores push.
 */
@RunWith(RobolectricTestRunner.class)
public class StrongPushTest {
    @Test
    public void strongPushStartsTheForegroundServiceAndPausesVendorPush() {
        Application app = RuntimeEnvironment.getApplication();
        // A SynchronousExecutor runs enqueued work inline, so the worker has already acted once
        // the looper is idle.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // Setting the channel directly means the pause and restore act on a Xiaomi channel, whose
        // accept time is read back below.
        PushManager.getInstance().channel = new XiaomiPushChannel(app);
        CommSettingManager.putPushEnable(true);
        // Each call pops one queued intent, so the loop empties the queue. Any started service
        // found later can then only come from the switch.
        while (shadowOf(app).getNextStartedService() != null) {
            // forget the services the app start itself asked for
        }
        CommSettingViewModel viewModel = new CommSettingViewModel(app);
        Switch strongSwitch = new Switch(app);
        // Marks the switch pressed before its listener is called, as a user's tap would leave it.
        strongSwitch.setPressed(true);

        viewModel.strongPushListener.onCheckedChanged(strongSwitch, true);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the worker starts the keep-alive service", started);
        assertEquals(WindMessageForegroundService.class.getName(), started.getComponent().getClassName());
        // While strong push is on, the accept time must be 00:00-00:00. After it is switched off,
        // the test expects 00:00-23:59 instead.
        assertEquals("00:00-00:00", PushSdkClient.getAcceptTime(app));

        viewModel.strongPushListener.onCheckedChanged(strongSwitch, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WindMessageForegroundService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("00:00-23:59", PushSdkClient.getAcceptTime(app));
    }

    @Test
    public void serviceShowsTheKeepAliveNotificationThatOpensTheSettings() throws Exception {
        // Creates the service and delivers one start command with flags 0 and start id 1. The
        // foreground notification is read after that call.
        WindMessageForegroundService service = Robolectric.buildService(WindMessageForegroundService.class)
                .create().startCommand(0, 1).get();
        // The foreground notification must use id 110.
        assertEquals(110, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("xqchat://" + service.getPackageName() + "/qr?action=setting&id=0", open.getDataString());
        PushFlow.shot(notification, "push-keep-alive-notification");
    }
}
