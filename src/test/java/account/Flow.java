package account;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Waits for the screens' server calls: they run on RxJava's io threads and answer on the main
 * looper, which the test drives.
 */
final class Flow {

    private Flow() {
    }

    static <T> T waitFor(String what, Callable<T> probe) throws Exception {
        // Ten-second deadline in wall time. Each round idles the looper 50 ms, then sleeps 20 ms
        // so the io threads can progress.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Also moves the looper clock on, so frames and animations (the login pager) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = probe.call();
            // Any non-null value except false means done, so a probe can return the object it
            // found or a boolean condition.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The next screen the app started (ARouter starts them from the application context). */
    static Intent nextScreen() throws Exception {
        return waitFor("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
