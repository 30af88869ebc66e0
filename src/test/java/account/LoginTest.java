package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.databinding.LoginBinding;
import app.databinding.LoginByAccountBinding;
import app.databinding.LoginByPhoneBinding;
import app.track.UserSession;

import com.lanbevan.home.HomeActivity;
import com.lanbevan.wind.activity.LoginActivity;
import com.lanbevan.wind.fragment.LoginByAccountFragment;
import com.lanbevan.wind.fragment.LoginByPhoneFragment;
import com.selmetix.im.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AccountEndpoints;
import server.ChatServer;
import server.ImcoreEndpoints;

/**
 * Log in with account and password on /wind/login against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ChatServer server;

    @Before
    public void startServer() throws Exception {
        server = new ChatServer(0).start();
        MainActivity.connect("127.0.0.1", server.getPort());
        server.state.createUser("tester01", "secret123", "Tester");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private LoginByAccountBinding accountPage(LoginActivity activity) throws Exception {
        LoginByAccountFragment fragment = Flow.waitFor("the account page", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof LoginByAccountFragment && ((LoginByAccountFragment) f).binding != null) {
                    return (LoginByAccountFragment) f;
                }
            }
            return null;
        });
        return (LoginByAccountBinding) fragment.binding;
    }

    @Test
    public void accountAndPasswordLogInAndOpenHome() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginByAccountBinding page = accountPage(activity);

        page.accountInput.setText("tester01");
        page.passwordInput.setText("secret123");
        page.loginButton.performClick();

        Intent home = Flow.nextScreen();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(server.state.findAccount("tester01").token, UserSession.getToken());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginByAccountBinding page = accountPage(activity);

        page.accountInput.setText("tester01");
        page.passwordInput.setText("wrongpass1");
        page.loginButton.performClick();

        assertEquals("账号或密码错误", Flow.waitFor("a toast", ShadowToast::getTextOfLatestToast));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        server.state.findAccount("tester01").phone = "13800000000";
        ImcoreEndpoints.registerConfig(server.state).put("enableCheckPhone", 1);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        accountPage(activity);
        ((LoginBinding) activity.binding).tabTwo.performClick();
        LoginByPhoneFragment fragment = Flow.waitFor("the phone page", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof LoginByPhoneFragment && ((LoginByPhoneFragment) f).binding != null) {
                    return (LoginByPhoneFragment) f;
                }
            }
            return null;
        });
        LoginByPhoneBinding page = (LoginByPhoneBinding) fragment.binding;

        page.phoneEdit.setText("13800000000");
        page.hintView.performClick();
        String code = Flow.waitFor("the SMS code", () -> AccountEndpoints.sentCode(server.state, "13800000000"));
        page.passwordEdit.setText(code);
        page.loginButton.performClick();

        assertEquals(HomeActivity.class.getName(), Flow.nextScreen().getComponent().getClassName());
        assertEquals(server.state.findAccount("tester01").token, UserSession.getToken());
    }
}
