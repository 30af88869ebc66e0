/*
 * Checks how the splash screen picks its server address and where it routes with a stored login.
 * System properties carry the port and the HTTPS setting. After each test the port is cleared and
 * the HTTPS value seen when the instance was built is put back, so no test leaves its settings for
 * the next.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selmetix.im.MainActivity;
import com.selmetix.imlib.WindClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.track.UserSession;

/**
 * The splash's other branch: with a stored login it opens the home screen, on the configured
 * server (the wind.server.port setting).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    /**
     * Read when each test instance is built, before the test changes it.
     */
    private final String https = System.getProperty(MainActivity.HTTPS_PROPERTY);

    @After
    public void clearPort() {
        System.clearProperty(MainActivity.PORT_PROPERTY);
        if (https != null) {
            System.setProperty(MainActivity.HTTPS_PROPERTY, https);
        }
    }

    @Test
    public void serverIsReachedOverHttpsUnlessSetToPlainHttp() {
        System.clearProperty(MainActivity.HTTPS_PROPERTY);
        // With the HTTPS property cleared, the address uses the https scheme with the given host
        // and port.
        MainActivity.connect("localhost", 18090);
        assertEquals("https://localhost:18090", WindClient.getInstance().getHttpAddress());
    }

    @Test
    public void storedLoginOpensHome() throws Exception {
        System.setProperty(MainActivity.PORT_PROPERTY, "18090");
        // A stored session with a token and user id 5 is what sends the splash to home.
        UserSession.saveSession("stored-token", 5L);
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = null;
        // Polls every 30 ms for at most twice the DNS timeout, idling the main looper each time so
        // the splash's posted routing can run.
        for (long end = System.currentTimeMillis() + 2 * MainActivity.DNS_TIMEOUT_MS; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the splash routed nowhere", next);
        assertEquals("com.lanbevan.home.HomeActivity", next.getComponent().getClassName());
        // The port comes from the property set above, and this run uses plain http.
        assertEquals("http://localhost:18090", WindClient.getInstance().getHttpAddress());
    }
}
