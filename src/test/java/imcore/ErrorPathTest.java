/*
 * Pins down how the client turns failed calls into typed exceptions. Each test uses a fresh local
 * server with one account and a newly connected client. A wrong password must raise ApiException
 * with code 500 and the server's message. A token replaced by a second server-side login must make
 * the next profile call throw KickedOutException with 401. A call after the server has stopped
 * must raise ApiException with ExceptionHandler.NETWORK_ERROR.
 */
package imcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.UserApi;
import app.chat.UserInfo;
import exception.ApiException;
import exception.ExceptionHandler;
import exception.KickedOutException;
import server.ChatServer;

/** The rules the jobs rest on: server codes become errors, a replaced token is a kick-out. */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathTest {

    private ChatServer server;

    @Before
    public void start() throws Exception {
        server = new ChatServer(0).start();
        server.state.createUser("alice01", "secret123", "Alice");
        // Replaces the client singleton and points its HTTP connection at this test's server.
        Im.connect(server);
    }

    @After
    public void stop() {
        // The client is stopped before the server, so its sync loop is not left polling a closed
        // port.
        Im.stop();
        server.stop();
    }

    /**
     * An authenticated profile request through the app's own result transformer. blockingFirst
     * rethrows the stream's error, so the tests can catch the typed exceptions.
     */
    private UserInfo mine() {
        return WindClient.getInstance().getHttpConnection().getAsyncRetrofit().create(UserApi.class)
                .getUserProfileMine().compose(HttpResultTransformer.<UserInfo>handleResult()).blockingFirst();
    }

    @Test
    public void wrongPasswordIsAnApiErrorWithTheServersMessage() {
        try {
            Im.login("alice01", "wrong-pw");
            fail("login with a wrong password succeeded");
        } catch (ApiException e) {
            assertEquals(500, e.getCode());
            assertEquals("账号或密码错误", e.getDisplayMessage());
        }
    }

    @Test
    public void aReplacedTokenIsAKickOut() {
        Im.login("alice01", "secret123");
        // A second server-side login for the same account replaces the token the client still
        // holds.
        server.state.login(server.state.findAccount("alice01"));
        try {
            mine();
            fail("an old token was accepted");
        } catch (KickedOutException e) {
            assertEquals(401, e.getCode());
        }
    }

    @Test
    public void anUnreachableServerIsANetworkError() {
        Im.login("alice01", "secret123");
        // With the server stopped, the next request cannot connect at all.
        server.stop();
        try {
            mine();
            fail("a stopped server answered");
        } catch (ApiException e) {
            assertEquals(ExceptionHandler.NETWORK_ERROR, e.getCode());
            assertTrue(e.getDisplayMessage().length() > 0);
        }
    }
}
