/*
 * A second login of the same account, made on the server, must end the client's session. After the
 * client's first sync is seen, the server logs Alice in again. The test then waits for the local
 * token to become empty, for a toast with the server's message, and for LoginActivity to start.
 */
package imcore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.track.UserSession;
import server.ChatServer;
import server.State;

/** Kicked out: a login on another phone ends this session at the next sync and opens the login. */
@RunWith(RobolectricTestRunner.class)
public class KickedOutTest {

    private ChatServer server;

    @Before
    public void start() throws Exception {
        server = new ChatServer(0).start();
        server.state.createUser("alice01", "secret123", "Alice");
        Im.connect(server);
        Im.login("alice01", "secret123");
    }

    @After
    public void stop() {
        Im.stop();
        server.stop();
    }

    @Test
    public void anotherLoginLogsOutAndOpensLogin() throws Exception {
        State.User alice = server.state.findAccount("alice01");
        // lastHeaders is keyed by method and path. Waiting for the sync entry makes the token
        // replacement happen while the loop is already polling.
        Im.waitFor("the first sync", () -> server.lastHeaders.get("GET /api/receiveMessage/sync"));

        // Issues Alice a new token, so the one the client holds no longer matches.
        server.state.login(alice);

        // The probe calls isEmpty, so getToken must return an empty string rather than null after
        // the logout.
        Im.waitFor("the logout", () -> UserSession.getToken().isEmpty());
        // getTextOfLatestToast is null until a toast has been shown, which keeps the wait going.
        Im.waitFor("the toast", () -> ShadowToast.getTextOfLatestToast());
        assertEquals("您的账号已在它处登录", ShadowToast.getTextOfLatestToast());
        Intent next = Im.waitFor("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("com.lanbevan.wind.activity.LoginActivity", next.getComponent().getClassName());
    }
}
