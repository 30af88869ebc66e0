/*
 * Drives the change-password screen under Robolectric against a chat server that each test starts
 * fresh with Dave logged in, and stops afterwards. One test submits matching entries and waits
 * until Dave's server record holds the new password. The other submits mismatched entries, checks
 * the toast text and confirms the stored password still has its setup value.
 */
package contacts;

import static org.junit.Assert.assertEquals;

import com.lanbevan.user.ui.activity.UserSafetyChangePasswordActivity;
import com.lanbevan.user.vm.UserSafetyChangePasswordViewModel;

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
 * Account safety: change the login password; two different entries are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyTest {

    private ChatServer server;
    /**
     * The user returned by ContactsFlow.logIn; the tests read its password field to see what a
     * submit changed.
     */
    private State.User me;

    @Before
    public void startServer() throws Exception {
        server = ContactsFlow.start();
        me = ContactsFlow.logIn(server, server.state.createUser("dave01", "secret123", "Dave"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so its view model is ready
     * before a test touches it.
     */
    private UserSafetyChangePasswordActivity screen() {
        return Robolectric.buildActivity(UserSafetyChangePasswordActivity.class).setup().get();
    }

    @Test
    public void changesTheLoginPassword() throws Exception {
        UserSafetyChangePasswordActivity page = screen();
        UserSafetyChangePasswordViewModel vm = (UserSafetyChangePasswordViewModel) page.viewModel;
        vm.newPassword.set("newpass99");
        vm.confirmPassword.set("newpass99");
        imcore.Im.shot(page, "wallet-login-password");
        vm.submitClick.onClick(page.getWindow().getDecorView());
        // The submit reaches the server asynchronously, so the test polls the record instead of
        // asserting right away.
        ContactsFlow.waitFor("the new password", () -> "newpass99".equals(me.password));
    }

    @Test
    public void differentEntriesAreRefused() throws Exception {
        UserSafetyChangePasswordActivity page = screen();
        UserSafetyChangePasswordViewModel vm = (UserSafetyChangePasswordViewModel) page.viewModel;
        vm.newPassword.set("newpass99");
        vm.confirmPassword.set("newpass98");
        vm.submitClick.onClick(page.getWindow().getDecorView());
        assertEquals("两次输入的密码不一致", ContactsFlow.waitFor("a toast", ShadowToast::getTextOfLatestToast));
        // A refused submit must leave the password at the value given in startServer.
        assertEquals("secret123", me.password);
    }
}
