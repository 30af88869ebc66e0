package push;

import static org.junit.Assert.assertEquals;

import app.push3.PushType;

import com.lanbevan.wind.vm.LoginByAccountViewModel;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.manager.WindPushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import app.track.UserSession;
import server.ChatServer;
import server.State;

/**
 * On a Xiaomi phone the push manager picks the Xiaomi channel and the SDK reports its
 * registration id (kept on the phone while nobody is logged in); logging in with account and
 * password (the view model of /wind/login's account page) binds that token to the account on the
 * server (POST api/push/BindPushToken).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = PushFlow.start();
    }

    @After
    public void tearDown() {
        // The client is disconnected before the server stops, so no further requests go to a
        // server that is gone.
        WindClient.getInstance().getHttpConnection().disConnection();
        server.stop();
    }

    @Test
    public void vendorTokenIsBoundToTheAccountAfterLogin() throws Exception {
        // The account exists on the server with this password, so the login below succeeds.
        State.User me = server.state.createUser("push01", "secret123", "Me");
        // An empty session means nobody is logged in, so the token stays on the phone until the
        // login.
        UserSession.saveSession("", 0L);
        // Clearing the token to the Error type means the wait below only accepts a Xiaomi token
        // saved by this init, not one left from an earlier test.
        WindPushManager.saveToken("", PushType.Error);
        // The manufacturer decides which channel init picks.
        ShadowBuild.setManufacturer("Xiaomi");
        dg.PushManager.getInstance().init(RuntimeEnvironment.getApplication());
        String token = PushFlow.waitFor("the Xiaomi registration id", () ->
                PushType.XiaoMI == WindPushManager.getTokenType() ? WindPushManager.getToken() : null);

        LoginByAccountViewModel login = new LoginByAccountViewModel(RuntimeEnvironment.getApplication());
        login.account.set("push01");
        login.password.set("secret123");
        login.loginClick.onClick(null);

        // Binding happens after login returns, so the test waits for the server's props instead of
        // checking once.
        assertEquals(token, PushFlow.waitFor("the bound token", () -> me.props.get("pushToken")));
        assertEquals(PushType.XiaoMI.getTypeValue(), me.props.get("pushType"));
    }
}
