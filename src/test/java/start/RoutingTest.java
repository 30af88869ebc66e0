/*
 * Two checks on ARouter's route tables. Navigating by path to /wind/login is expected to start an
 * activity, so the main looper is idled before the started Intent is read. Navigating to
 * /wind/login/account returns a fragment instead, and the long extra set on the route must appear
 * in its arguments.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WindApp registers the route tables with ARouter (no dex files to scan here): a path opens its
 * screen and a fragment route hands over its extras.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    @Test
    public void pathOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/wind/login").navigation();
        // Runs pending main-thread work, so that a start posted by navigation has reached the
        // application before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.lanbevan.wind.activity.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void fragmentRouteGetsItsExtras() {
        // withLong puts 7 under roomId; the fragment's arguments must carry it back unchanged.
        Object fragment = ARouter.getInstance().build("/wind/login/account").withLong("roomId", 7L).navigation();
        assertTrue(fragment instanceof Fragment);
        assertEquals(7L, ((Fragment) fragment).getArguments().getLong("roomId"));
    }
}
