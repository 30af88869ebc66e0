package contacts;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.track.UserSession;

import com.selmetix.im.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import server.ChatServer;
import server.State;

/**
 * Shared steps of the contacts tests: the server stand-in, logged-in users, and waiting for the
 * screens' server calls (io threads, answers on the main looper the test drives).
 */
final class ContactsFlow {
    private ContactsFlow() {
    }

    static ChatServer start() throws Exception {
        ChatServer server = new ChatServer(0).start();
        MainActivity.connect("127.0.0.1", server.getPort());
        return server;
    }

    /** A user that is logged in on this device. */
    static State.User logIn(ChatServer server, State.User user) {
        UserSession.saveSession(server.state.login(user), user.id);
        return user;
    }

    static <T> T waitFor(String what, Callable<T> probe) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.call();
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
