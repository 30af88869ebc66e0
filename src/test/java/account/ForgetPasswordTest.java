/*
 * Drives the three forgotten-password screens in Robolectric against a local ChatServer, pointing
 * the app at it before each test. Robolectric records started activities without launching them,
 * so each test builds every screen itself from the Intent the previous screen started.
 * answerScreen walks the account step that both tests share. One test then answers correctly,
 * checks that the new-password form refuses an empty submit, and confirms the stored password
 * changed and now logs in. The other answers wrong and checks that the password is untouched.
 */
package account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.api.request.LoginRequest;
import app.databinding.ForgetPasswordBinding;
import app.databinding.ForgetPasswordInputAnswerBindingImpl;
import app.databinding.ForgetPasswordSetNewPasswordBinding;

import com.lanbevan.wind.activity.ForgetPasswordActivity;
import com.lanbevan.wind.activity.ForgetPasswordInputAnswerActivity;
import com.lanbevan.wind.activity.ForgetPasswordSetNewPasswordActivity;
import com.lanbevan.wind.vm.LoginByAccountViewModel;
import com.selmetix.im.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.AccountEndpoints;
import server.ChatServer;
import server.State;

/**
 * Forgotten login password: account, security answer, new password; the new password then logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ForgetPasswordTest {

    private ChatServer server;
    private State.User user;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which getPort reads back so that connect
        // targets it.
        server = new ChatServer(0).start();
        MainActivity.connect("127.0.0.1", server.getPort());
        // The user is kept so the tests can read its server-side password directly; "Alice" is the
        // answer the passing test types, and "Bob" in the other test does not match it.
        user = server.state.createUser("tester01", "secret123", "Tester");
        AccountEndpoints.setSecretAnswer(user, 1, "Alice");
    }

    @After
    public void stopServer() {
        // A new server is made for every test, so stopping it here frees the port and keeps one
        // test's accounts out of the next.
        server.stop();
    }

    private Intent answerScreen() throws Exception {
        ForgetPasswordActivity first = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((ForgetPasswordBinding) first.binding).passwordEdit.setText("tester01");
        first.binding.nextButton.performClick();
        // Blocks until the click's server round trip ends and the app starts the next screen.
        Intent answer = Flow.nextScreen();
        imcore.Im.shot(first, "account-forget-account");
        // Checks the target class before the Intent is reused to build the answer screen.
        assertEquals(ForgetPasswordInputAnswerActivity.class.getName(), answer.getComponent().getClassName());
        return answer;
    }

    @Test
    public void answerAndNewPasswordLetTheUserLogInAgain() throws Exception {
        ForgetPasswordInputAnswerActivity second = Robolectric.buildActivity(ForgetPasswordInputAnswerActivity.class, answerScreen()).setup().get();
        ((ForgetPasswordInputAnswerBindingImpl) second.binding).tvInputAnswer.setText("Alice");
        second.binding.nextButton.performClick();

        Intent newPassword = Flow.nextScreen();
        imcore.Im.shot(second, "account-forget-answer");
        ForgetPasswordSetNewPasswordActivity third = Robolectric.buildActivity(ForgetPasswordSetNewPasswordActivity.class, newPassword).setup().get();
        ForgetPasswordSetNewPasswordBinding form = third.binding;
        // Submitting before any password is typed must raise the expected toast; the same form is
        // then filled in and submitted again.
        form.submitButton.performClick();
        assertEquals("请输入相同的密码", Flow.waitFor("a toast", ShadowToast::getTextOfLatestToast));
        form.newPasswordEdit.setText("newpass99");
        form.confirmPasswordEdit.setText("newpass99");
        form.submitButton.performClick();

        // The screen finishing is the sign that the new password was accepted.
        Flow.waitFor("the screen to close", third::isFinishing);
        imcore.Im.shot(third, "account-forget-new-password");
        // Reads the password straight from the server's state, not through the app.
        assertEquals("newpass99", user.password);
        LoginRequest login = LoginRequest.Builder.anApiLoginRequest().withAccount("tester01").withPassword("newpass99").withLoginType(1).build();
        // A fresh login call through the app's own API service, blocking on its first emission,
        // must return code 200 with the new password.
        assertEquals(200, LoginByAccountViewModel.apiService().login(login).blockingFirst().getCode());
    }

    @Test
    public void wrongAnswerIsRefused() throws Exception {
        ForgetPasswordInputAnswerActivity second = Robolectric.buildActivity(ForgetPasswordInputAnswerActivity.class, answerScreen()).setup().get();
        ((ForgetPasswordInputAnswerBindingImpl) second.binding).tvInputAnswer.setText("Bob");
        second.binding.nextButton.performClick();

        // The refusal shows as a toast, and the original password must stay in place on the
        // server.
        assertEquals("密保答案错误", Flow.waitFor("a toast", ShadowToast::getTextOfLatestToast));
        assertEquals("secret123", user.password);
    }
}
