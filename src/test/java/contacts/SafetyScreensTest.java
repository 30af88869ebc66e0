/*
 * Exercises the pay-password and security-question screens and the login-device list under
 * Robolectric against a ChatServer started per test, checking the values stored on the server
 * through ContactsEndpoints and AccountEndpoints. Password screens are fed digit by digit through
 * their KitBasePasswordInputView. Screens that start one another are chained by hand: the test
 * takes the started Intent from the Robolectric shadow or ContactsFlow.nextScreen, builds the next
 * screen from it, and hands results back with receiveResult. Refusals are checked through the text
 * of the latest toast.
 */
package contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import api.user.UserApi;

import app.databinding.PasswordInputBinding;
import app.databinding.PasswordInputBinding2;
import app.databinding.PasswordInputBinding3;
import app.databinding.SafetyFindPayPasswordBinding;
import app.databinding.UserSafetyOldBinding2;
import app.databinding.UserSafetyQuestionBinding;

import com.lanbevan.app.R;
import com.lanbevan.user.ui.activity.PayPasswordSetActivity;
import com.lanbevan.user.ui.activity.UserClientHistoryActivity;
import com.lanbevan.user.ui.activity.PayPasswordSetAgainActivity;
import com.lanbevan.user.ui.activity.UserSafetyActivity;
import com.lanbevan.user.ui.activity.UserSafetyChangePayPasswordActivity;
import com.lanbevan.user.ui.activity.UserSafetyFindPayPasswordActivity;
import com.lanbevan.user.ui.activity.UserSafetyOldQuestionActivity;
import com.lanbevan.user.ui.activity.UserSafetyQuestionActivity;
import com.lanbevan.user.vm.UserClientHistoryViewModel;
import com.lanbevan.user.vm.UserSafetyOldViewModel;
import com.lanbevan.user.vm.UserSafetyQuestionViewModel;
import com.selmetix.imlib.WindClient;
import com.selmetix.kit.ui.widget.password.KitBasePasswordInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.AccountEndpoints;
import server.ChatServer;
import server.ContactsEndpoints;
import server.State;

/** Pay password (set + confirm, change, find), security questions (from the safety menu) and login devices, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class SafetyScreensTest {

    private ChatServer server;
    /**
     * The logged-in user whose pay password and secret answers the asserts read.
     */
    private State.User me;

    @Before
    public void startServer() throws Exception {
        server = ContactsFlow.start();
        me = ContactsFlow.logIn(server, server.state.createUser("erin01", "secret123", "Erin"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Feeds each character as its digit value, for example '7' - '0' gives 7. The six-digit
     * strings used here fill the input, which is when the screens act on it.
     */
    private static void type(KitBasePasswordInputView input, String digits) {
        for (char digit : digits.toCharArray()) {
            input.input(digit - '0');
        }
    }

    /** Types the new password on the set screen, then each confirmation on the "again" screen. */
    private static void setOnScreens(Intent intent, String password, String... confirmations) throws Exception {
        // Once the password is typed, the set screen starts the again screen for a result; the
        // test builds that screen from the captured Intent.
        PayPasswordSetActivity page = Robolectric.buildActivity(PayPasswordSetActivity.class, intent).setup().get();
        // Screenshot names carry the type extra, or 1 when none is given.
        imcore.Im.shot(page, "wallet-pay-password-set-" + intent.getIntExtra("type", 1));
        type(((PasswordInputBinding3) page.binding).passwordInput, password);
        ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
        PayPasswordSetAgainActivity again = Robolectric.buildActivity(PayPasswordSetAgainActivity.class, next.intent).setup().get();
        imcore.Im.shot(again, "wallet-pay-password-again-" + intent.getIntExtra("type", 1));
        // Confirmations are typed in turn; a mismatch clears the input so the next can be typed,
        // and the screen finishes on a match.
        for (String confirmation : confirmations) {
            type(((PasswordInputBinding2) again.binding).passwordInput, confirmation);
        }
        assertTrue(again.isFinishing());
        // Delivers the again screen's result to the set screen by hand, because separately built
        // activities do not pass results to each other; the set screen then saves and closes.
        shadowOf(page).receiveResult(next.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        ContactsFlow.waitFor("the set screen to close", page::isFinishing);
    }

    @Test
    public void setPayPasswordConfirmedOnTheSecondScreen() throws Exception {
        // The first confirmation differs and is refused; the second matches, so the password is
        // stored.
        setOnScreens(new Intent().putExtra("type", 1), "123456", "123450", "123456");
        assertEquals("123456", ContactsEndpoints.payPassword(server.state, me.id));
    }

    @Test
    public void mismatchOnTheSecondScreenIsRefused() throws Exception {
        // No type extra is passed here.
        PayPasswordSetActivity page = Robolectric.buildActivity(PayPasswordSetActivity.class).setup().get();
        type(((PasswordInputBinding3) page.binding).passwordInput, "123456");
        Intent next = shadowOf(page).getNextStartedActivityForResult().intent;
        PayPasswordSetAgainActivity again = Robolectric.buildActivity(PayPasswordSetAgainActivity.class, next).setup().get();
        type(((PasswordInputBinding2) again.binding).passwordInput, "654321");
        // The again screen refuses with a toast, stays open and empties its input for another try.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertTrue(((PasswordInputBinding2) again.binding).passwordInput.inputList.isEmpty());
    }

    @Test
    public void changePayPasswordAfterTheOldOneIsChecked() throws Exception {
        // The change screen checks against an existing pay password, so one is set first.
        ContactsEndpoints.setPayPassword(server.state, me.id, "123456");
        UserSafetyChangePayPasswordActivity page = Robolectric.buildActivity(UserSafetyChangePayPasswordActivity.class).setup().get();
        KitBasePasswordInputView input = ((PasswordInputBinding) page.binding).passwordInput;
        // A wrong old password gets a refusal toast and a cleared input; the check answers
        // asynchronously, hence the wait.
        type(input, "111111");
        assertEquals("支付密码错误", ContactsFlow.waitFor("the refusal", ShadowToast::getTextOfLatestToast));
        assertTrue(input.inputList.isEmpty());
        imcore.Im.shot(page, "wallet-pay-password-change");
        assertFalse(page.isFinishing());

        // The right one starts the set screen and closes this one.
        type(input, "123456");
        Intent next = ContactsFlow.nextScreen();
        assertEquals(PayPasswordSetActivity.class.getName(), next.getComponent().getClassName());
        ContactsFlow.waitFor("the check screen to close", page::isFinishing);
        // The Intent built by the change screen is passed on, so its extras reach the set screen.
        setOnScreens(next, "246810", "246810");
        assertEquals("246810", ContactsEndpoints.payPassword(server.state, me.id));
    }

    /** Types into the find screen's field; whether its confirm button is then enabled. */
    private static boolean typeToFind(SafetyFindPayPasswordBinding binding, String text) {
        // Returns whether the confirm button is enabled once the new text is bound.
        binding.passwordEdit.setText(text);
        binding.executePendingBindings(); // the rebind waits for a frame the looper's clock never reaches
        return binding.textView.isEnabled();
    }

    @Test
    public void findPayPasswordThenSetANewOne() throws Exception {
        ContactsEndpoints.setPayPassword(server.state, me.id, "123456");
        UserSafetyFindPayPasswordActivity page = Robolectric.buildActivity(UserSafetyFindPayPasswordActivity.class).setup().get();
        SafetyFindPayPasswordBinding binding = (SafetyFindPayPasswordBinding) page.binding;
        // Five digits leave confirm disabled and six enable it; the value is checked against the
        // server only on click.
        assertFalse(typeToFind(binding, "65432"));
        assertTrue(typeToFind(binding, "654321"));
        binding.textView.performClick();
        assertEquals("支付密码错误", ContactsFlow.waitFor("the refusal", ShadowToast::getTextOfLatestToast));

        assertTrue(typeToFind(binding, "123456"));
        imcore.Im.shot(page, "wallet-pay-password-find");
        binding.textView.performClick();
        // The set screen starts only after an asynchronous check, so the shadow is polled until it
        // reports a started activity.
        ShadowActivity.IntentForResult next = ContactsFlow.waitFor("the set screen",
                () -> shadowOf(page).getNextStartedActivityForResult());
        // The request code the find screen uses to start the set screen.
        assertEquals(9656, next.requestCode);
        setOnScreens(next.intent, "135790", "135790");
        assertEquals("135790", ContactsEndpoints.payPassword(server.state, me.id));
        // Feeding RESULT_OK back from the set screen closes the find screen.
        shadowOf(page).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(page.isFinishing());
    }

    /**
     * Builds a question screen and waits until its questions have loaded, so the spinner has
     * entries to select.
     */
    private UserSafetyQuestionActivity questionScreen(Intent intent) throws Exception {
        UserSafetyQuestionActivity page = Robolectric.buildActivity(UserSafetyQuestionActivity.class, intent).setup().get();
        UserSafetyQuestionViewModel vm = (UserSafetyQuestionViewModel) page.viewModel;
        ContactsFlow.waitFor("the questions", () -> vm.questionResponse.get());
        return page;
    }

    /** The safety menu's security-question entry: the old-answer screen it opens. */
    private static UserSafetyOldQuestionActivity questionEntry() throws Exception {
        // Clicks the menu entry to get the Intent, so the test also checks that the entry opens
        // the old-answer screen.
        UserSafetyActivity menu = Robolectric.buildActivity(UserSafetyActivity.class).setup().get();
        menu.findViewById(R.id.wallet_safety_question).performClick();
        return Robolectric.buildActivity(UserSafetyOldQuestionActivity.class, ContactsFlow.nextScreen()).setup().get();
    }

    @Test
    public void setSecurityQuestionThenChangeItWithTheOldAnswer() throws Exception {
        // None set yet: the old-answer screen goes straight on to the question screen.
        UserSafetyOldQuestionActivity old = questionEntry();
        // With no question set yet, the old-answer screen starts the question screen by itself and
        // finishes.
        Intent next = ContactsFlow.nextScreen();
        ContactsFlow.waitFor("the old-answer screen to close", old::isFinishing);
        UserSafetyQuestionActivity page = questionScreen(next);
        UserSafetyQuestionViewModel vm = (UserSafetyQuestionViewModel) page.viewModel;
        // A final copy for the lambda, since vm is reassigned in the loop below.
        UserSafetyQuestionViewModel first = vm;
        ((UserSafetyQuestionBinding) page.binding).spinner.setSelection(1);
        // Spinner index 1 gives question id 2; the id is updated through the selection, hence the
        // wait.
        ContactsFlow.waitFor("the second question", () -> first.newQuestionId.get() == 2);
        vm.newAnswer.set("Mary");
        imcore.Im.shot(page, "wallet-question-set");
        vm.submitClickListener.onClick(null);
        ContactsFlow.waitFor("the saved question", page::isFinishing);
        // secretAnswers maps question id to answer.
        assertEquals("Mary", AccountEndpoints.secretAnswers(me).get(2));

        // A wrong old answer first, then the right one; each pass enters through the menu again.
        for (String oldAnswer : new String[]{"Anna", "Mary"}) {
            old = questionEntry();
            UserSafetyOldViewModel oldVm = (UserSafetyOldViewModel) old.viewModel;
            ContactsFlow.waitFor("the current question", () -> oldVm.currentQuestion.get());
            UserSafetyOldBinding2 oldBinding = (UserSafetyOldBinding2) old.binding;
            oldBinding.executePendingBindings();
            // The stored question id 2 appears as QUESTIONS[1], the same index-plus-one mapping as
            // the spinner.
            assertEquals(AccountEndpoints.QUESTIONS[1], oldBinding.questionText.getText().toString());
            oldVm.answer.set(oldAnswer);
            imcore.Im.shot(old, "wallet-question-old");
            oldVm.firstActionClick.onClick(null);
            page = questionScreen(ContactsFlow.nextScreen());
            vm = (UserSafetyQuestionViewModel) page.viewModel;
            // Final copy for the lambda, as vm changes on every pass.
            UserSafetyQuestionViewModel chosen = vm;
            ((UserSafetyQuestionBinding) page.binding).spinner.setSelection(2);
            ContactsFlow.waitFor("the third question", () -> chosen.newQuestionId.get() == 3);
            vm.newAnswer.set("Paris");
            // Clears earlier toasts so the refusal check sees only this submit's toast.
            ShadowToast.reset();
            vm.submitClickListener.onClick(null);
            // With the wrong old answer the submit is refused and the stored answer stays; the
            // right one lets the screen save and close.
            if (oldAnswer.equals("Anna")) {
                assertEquals("密保答案错误", ContactsFlow.waitFor("the refusal", ShadowToast::getTextOfLatestToast));
                assertEquals("Mary", AccountEndpoints.secretAnswers(me).get(2));
            }
        }
        ContactsFlow.waitFor("the changed question", page::isFinishing);
        assertEquals("Paris", AccountEndpoints.secretAnswers(me).get(3));
        // A size of 1 shows the change replaced the old answer instead of adding a second one.
        assertEquals(1, AccountEndpoints.secretAnswers(me).size());
    }

    @Test
    public void loginDevicesListThisPhone() throws Exception {
        // Uploads a login record through the app's own Retrofit API and blocks until it completes,
        // so the list has this device.
        WindClient.getInstance().getHttpConnection().getAsyncRetrofit().create(UserApi.class).uploadLoginRecord().blockingFirst();
        UserClientHistoryActivity page = Robolectric.buildActivity(UserClientHistoryActivity.class).setup().get();
        UserClientHistoryViewModel vm = (UserClientHistoryViewModel) page.viewModel;
        // Returns vm once exactly one row is present and null otherwise, so waitFor keeps polling.
        ContactsFlow.waitFor("the device list", () -> vm.items.size() == 1 ? vm : null);
        // The brand must match Build.MANUFACTURER of the device environment the test runs in.
        assertEquals(android.os.Build.MANUFACTURER, vm.items.get(0).history.get().getBrand());
        imcore.Im.shot(page, "wallet-login-devices");
    }
}
