package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import app.databinding.RegisterAccountBinding;
import app.databinding.RegisterUserInfoBinding;
import app.track.UserSession;

import com.lanbevan.home.HomeActivity;
import com.lanbevan.wind.activity.RegisterAccountActivity;
import com.lanbevan.wind.activity.RegisterUserInfoActivity;
import com.selmetix.im.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ChatServer;
import server.State;

/**
 * Register with an account name and password, then nickname, ending logged in at home (register
 * config of the stand-in: no invite code, no phone step).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private ChatServer server;

    @Before
    public void startServer() throws Exception {
        server = new ChatServer(0).start();
        MainActivity.connect("127.0.0.1", server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void accountThenUserInfoRegistersAndOpensHome() throws Exception {
        RegisterAccountActivity first = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        RegisterAccountBinding form = first.binding;
        form.phoneInput.setText("newuser1");
        form.passwordInput.setText("pass1234");
        form.submitButton.performClick();

        Intent userInfo = Flow.nextScreen();
        assertEquals(RegisterUserInfoActivity.class.getName(), userInfo.getComponent().getClassName());
        RegisterUserInfoActivity second = Robolectric.buildActivity(RegisterUserInfoActivity.class, userInfo).setup().get();
        RegisterUserInfoBinding info = second.binding;
        info.inputEdit.setText("New User");
        info.submitButton.performClick();

        Intent home = Flow.nextScreen();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        State.User user = server.state.findAccount("newuser1");
        assertNotNull(user);
        assertEquals("pass1234", user.password);
        assertEquals("New User", user.name);
        assertEquals(user.token, UserSession.getToken());
    }

    @Test
    public void takenAccountShowsTheServersMessage() throws Exception {
        server.state.createUser("tester01", "secret123", "Tester");
        RegisterAccountActivity first = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        first.binding.phoneInput.setText("tester01");
        first.binding.passwordInput.setText("pass1234");
        first.binding.submitButton.performClick();

        assertEquals("账号已存在", Flow.waitFor("a toast", ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void tooShortAccountIsRefusedBeforeAnyCall() {
        RegisterAccountActivity first = Robolectric.buildActivity(RegisterAccountActivity.class).setup().get();
        first.binding.phoneInput.setText("abc");
        first.binding.passwordInput.setText("pass1234");
        first.binding.submitButton.performClick();

        assertEquals("账号长度为6-12位", ShadowToast.getTextOfLatestToast());
    }
}
