package com.selmetix.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import androidx.work.impl.WorkManagerImpl;

import com.lanbevan.user.vm.CommSettingViewModel;
import com.selmetix.im.service.WindMessageForegroundService;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import server.ChatServer;

/**
 * The app's start, as the README's start command runs it: the server stand-in on loopback, the
 * application, the splash, and the first screen it routes to (printed and saved as a screenshot).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    private ChatServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port.
        server = new ChatServer(0).start();
        // This must be set before the splash starts; the first test checks that the client picked
        // this port up.
        System.setProperty(MainActivity.PORT_PROPERTY, String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startsAndRoutesToLoginWhenNoLoginIsStored() throws Exception {
        WindApp app = (WindApp) RuntimeEnvironment.getApplication();
        Activity screen = start(app);
        assertEquals("com.lanbevan.wind.activity.LoginActivity", screen.getClass().getName());
        assertEquals(server.getPort(), com.selmetix.imlib.WindClient.getInstance().port);
    }

    /**
     * The app runs in the process named after its package, as on a device: after the plain start,
     * WorkManager runs the strong-push switch's keep-alive worker, which starts the service.
     */
    @Test
    public void strongPushRunsTheKeepAliveWorkerAfterThePlainStart() throws Exception {
        WindApp app = (WindApp) RuntimeEnvironment.getApplication();
        // WorkManager is a JVM-wide singleton: let this application start its own.
        WorkManagerImpl.setDelegate(null);
        // Clearing the delegate alone leaves the cached default instance, which belongs to an
        // earlier test's application.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        start(app);
        Switch strongPush = new Switch(app);
        strongPush.setPressed(true);
        new CommSettingViewModel(app).strongPushListener.onCheckedChanged(strongPush, true);
        // The worker runs asynchronously, so poll up to 10 s for the service start.
        imcore.Im.waitFor("the keep-alive service", 10_000, () -> {
            Intent started = shadowOf(app).getNextStartedService();
            return started != null && WindMessageForegroundService.class.getName().equals(started.getComponent().getClassName());
        });
    }

    /** Launches the splash, waits for its DNS race to route on, then opens the routed screen. */
    static Activity start(WindApp app) throws Exception {
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
        imcore.Im.shot(splash.get(), "start-splash");
        Intent next = null;
        // The splash routes once its DNS race ends, at the latest after DNS_TIMEOUT_MS. Waiting
        // twice that long, in 50 ms steps, leaves room for the main looper to run the posted
        // routing.
        for (long end = System.currentTimeMillis() + 2 * MainActivity.DNS_TIMEOUT_MS; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            // Routing is posted to the main looper, which Robolectric does not run on its own.
            ShadowLooper.idleMainLooper();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the splash routed nowhere", next);
        // Routing also finishes the splash, so Back cannot return to it.
        assertTrue(splash.get().isFinishing());
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(cls, next).setup().get();
        // Run work the first screen posted during setup, so the screenshot shows its loaded state.
        ShadowLooper.idleMainLooper();
        System.out.println("First screen: " + cls.getName());
        File out = imcore.Im.save(screen, "start");
        System.out.println("Screenshot: " + out.getAbsolutePath());
        return screen;
    }
}
