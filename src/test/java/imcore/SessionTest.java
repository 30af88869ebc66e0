/*
 * Logs Alice in through the app's login call and checks the stored session: the token and user id
 * must match the server's record. A profile request must then carry the session headers, which the
 * test reads back from the server. Next the test drops the HTTP connection and counts the sync
 * requests in the server log. It builds a new client, wakes its connections, and waits until the
 * count grows. The newest sync must carry Alice's token.
 */
package imcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.selmetix.imlib.WindClient;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.UserApi;
import app.chat.UserInfo;
import app.track.UserSession;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import response.LoginResponse;
import server.ChatServer;
import server.State;

/** Log in and keep the session: headers on every request, and a restart resumes the sync loop. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private ChatServer server;

    @Before
    public void start() throws Exception {
        server = new ChatServer(0).start();
        server.state.createUser("alice01", "secret123", "Alice");
        Im.connect(server);
    }

    @After
    public void stop() {
        Im.stop();
        server.stop();
    }

    @Test
    public void loginSendsSessionHeadersAndRestartResumesSync() throws Exception {
        LoginResponse login = Im.login("alice01", "secret123");
        State.User alice = server.state.findAccount("alice01");
        // The login must leave the server's token for Alice in UserSession.
        assertEquals(alice.token, UserSession.getToken());
        assertEquals(alice.id, UserSession.getUserId());

        UserInfo mine = WindClient.getInstance().getHttpConnection().getAsyncRetrofit().create(UserApi.class)
                .getUserProfileMine().compose(HttpResultTransformer.<UserInfo>handleResult()).blockingFirst();
        assertEquals("Alice", mine.getName());
        // Holds the headers of the most recent request to this method and path.
        Map<String, String> headers = server.lastHeaders.get("GET /api/user/mine");
        assertEquals(login.getToken(), headers.get("w-token"));
        assertEquals(String.valueOf(alice.id), headers.get("w-userid"));
        assertEquals("Android", headers.get("w-client"));
        assertEquals("mobile", headers.get("w-source"));
        // The version name depends on the build, so it is only checked as present.
        assertNotNull(headers.get("w-versionname"));

        // Restart: a new client finds the stored login and its sync loop polls again.
        WindClient.getInstance().getHttpConnection().disConnection();
        // The count is taken after the old connection is dropped; a higher count later means the
        // new client is syncing.
        int before = syncCount();
        Im.connect(server);
        // Wakes the new client's connections using the login stored earlier, with no new login
        // call.
        WindClient.getInstance().awakeConnections();
        Im.waitFor("a sync after the restart", () -> syncCount() > before);
        assertEquals(alice.token, server.lastHeaders.get("GET /api/receiveMessage/sync").get("w-token"));
    }

    /**
     * Counts log lines that equal the sync entry exactly. The log is read under its own monitor
     * because the server can append to it during the loop. For example, two sync lines and one
     * profile line give 2.
     */
    private int syncCount() {
        synchronized (server.log) {
            int n = 0;
            for (String line : server.log) {
                if (line.equals("GET /api/receiveMessage/sync")) {
                    n++;
                }
            }
            return n;
        }
    }
}
