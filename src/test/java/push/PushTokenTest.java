package push;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import app.databinding.LoginByAccountBinding;
import app.push3.PushType;

import com.lanbevan.wind.activity.LoginActivity;
import com.lanbevan.wind.fragment.LoginByAccountFragment;
import com.selmetix.imlib.db.manager.WindPushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import app.track.UserSession;
import server.ChatServer;
import server.State;

/**
 * On a Xiaomi phone the push manager picks the Xiaomi channel and the SDK reports its
 * registration id (kept on the phone while nobody is logged in); logging in on /wind/login binds
 * that token to the account on the server (POST api/push/BindPushToken).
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
        server.stop();
    }

    @Test
    public void vendorTokenIsBoundToTheAccountAfterLogin() throws Exception {
        State.User me = server.state.createUser("push01", "secret123", "Me");
        UserSession.saveSession("", 0L);
        WindPushManager.saveToken("", PushType.Error);
        ShadowBuild.setManufacturer("Xiaomi");
        dg.PushManager.getInstance().init(RuntimeEnvironment.getApplication());
        String token = PushFlow.waitFor("the Xiaomi registration id", () ->
                PushType.XiaoMI == WindPushManager.getTokenType() ? WindPushManager.getToken() : null);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginByAccountBinding page = PushFlow.waitFor("the account page", () -> {
            for (Fragment f : login.getSupportFragmentManager().getFragments()) {
                if (f instanceof LoginByAccountFragment && ((LoginByAccountFragment) f).binding != null) {
                    return (LoginByAccountBinding) ((LoginByAccountFragment) f).binding;
                }
            }
            return null;
        });
        page.accountInput.setText("push01");
        page.passwordInput.setText("secret123");
        page.loginButton.performClick();

        assertEquals(token, PushFlow.waitFor("the bound token", () -> me.props.get("pushToken")));
        assertEquals(PushType.XiaoMI.getTypeValue(), me.props.get("pushType"));
    }
}
