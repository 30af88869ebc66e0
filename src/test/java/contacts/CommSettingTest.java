/*
 * Checks the general settings screen end to end. Clearing chat history deletes a locally stored
 * message, and logging out empties the session and opens the login screen. The earpiece and push
 * switches, and the chat background, are written to the settings store. Each destructive action
 * goes through a confirm dialog that confirm accepts. The switch test reopens the screen to prove
 * values are read back from storage, and the background flow answers the picker and crop activity
 * results by hand.
 */
package contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.widget.CompoundButton;

import android.content.Intent;

import app.databinding.CommSettingBinding;
import app.track.UserSession;

import com.lanbevan.app.R;
import com.lanbevan.user.ui.activity.CommSettingActivity;
import com.lanbevan.user.vm.CommSettingViewModel;
import com.lanbevan.wind.activity.LoginActivity;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.manager.CommSettingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import server.ChatServer;
import server.State;

/** General settings: clear the local chat history, then log out back to the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CommSettingTest {

    private ChatServer server;

    @Before
    public void startServer() throws Exception {
        server = ContactsFlow.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Waits for the newest dialog to be showing, screenshots the page, then presses the dialog's
     * OK button. Callers must have just triggered the dialog, or an older dialog still showing
     * would be taken instead.
     */
    private static void confirm(Activity page, String shot) throws Exception {
        ContactsFlow.waitFor("the confirm dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        imcore.Im.shot(page, shot);
        ShadowDialog.getLatestDialog().findViewById(R.id.wind_dialog_comm_ok).performClick();
    }

    @Test
    public void clearHistoryThenLogOut() throws Exception {
        State.User me = ContactsFlow.logIn(server, server.state.createUser("carol02", "secret123", "Carol"));
        // Inserts a message in room 42 owned by the logged-in user, so the clear has a row to
        // delete. The lookup below uses the same id and room.
        MessageDaoImpl.insertMessage(MessageEntity.MessageEntityBuilder.aMessageEntity().withMessageId("m-1")
                .withContent("{\"content\":\"hi\"}").withType(1).withTime(System.currentTimeMillis())
                .withFromId(42).withLoginId(me.id).withRoomId(42).withToId(me.id).withState(1).build());

        CommSettingActivity page = Robolectric.buildActivity(CommSettingActivity.class).setup().get();
        CommSettingViewModel vm = (CommSettingViewModel) page.viewModel;
        vm.clearChatHistoryClickListener.onClick(null);
        confirm(page, "contacts-settings-clear-history");
        // Null means the confirmed clear removed the message from the local database.
        assertNull(MessageDaoImpl.getMessage("m-1", 42, false));

        vm.logoutClickListener.onClick(null);
        confirm(page, "contacts-settings-logout");
        // The login screen is the next activity started from the application after the logout
        // confirm.
        Intent next = ContactsFlow.nextScreen();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout has emptied the stored session token.
        assertEquals("", UserSession.getToken());
        ContactsFlow.waitFor("the settings screen to close", page::isFinishing);
    }

    /**
     * Presses the button before clicking, the order a real touch produces, so the screen handles
     * the switch as it would a user's tap.
     */
    private static void tap(CompoundButton button) {
        button.setPressed(true);
        button.performClick();
    }

    @Test
    public void switchesAndChatBackgroundAreStored() throws Exception {
        ContactsFlow.logIn(server, server.state.createUser("carol03", "secret123", "Carol"));
        // Sets known starting values, so each single tap below must flip one of them: audio ears
        // from false to true, push from true to false.
        CommSettingManager.setAudioEars(false);
        CommSettingManager.putPushEnable(true);
        CommSettingActivity page = Robolectric.buildActivity(CommSettingActivity.class).setup().get();
        CommSettingBinding binding = (CommSettingBinding) page.binding;
        tap(binding.switchFifth);
        tap(binding.switchFirst);
        assertTrue(CommSettingManager.getAudioEars());
        assertFalse(CommSettingManager.getPushEnable());
        // A second instance reads the values anew. This proves the taps were stored and not just
        // held by the first screen.
        CommSettingActivity again = Robolectric.buildActivity(CommSettingActivity.class).setup().get();
        imcore.Im.shot(again, "contacts-settings");
        CommSettingViewModel reopened = (CommSettingViewModel) again.viewModel;
        assertTrue(reopened.audioEars.get());
        assertFalse(reopened.pushEnable.get());

        // Background: pick an image, crop it, and the cropped file is the chat background.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // With the permissions granted no prompt intervenes, so the click starts the image picker
        // for a result.
        binding.labelSecond.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(4636, pick.requestCode);
        // Answers the picker with one chosen image under the selection extra. The screen then
        // starts the crop screen for a result.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                "extra_result_selection", new ArrayList<>(Collections.singletonList(Uri.parse("file:///sdcard/bg.png")))));
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        // The crop output location is taken from the screen's own crop request, and the same
        // location is handed back as the crop result.
        Uri cropped = crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", cropped));
        // The stored background is the cropped file's path, not the originally picked image.
        assertEquals(cropped.getPath(), CommSettingManager.getMessageBackground());

        // This entry resets the stored background to the empty value.
        binding.labelThird.performClick();
        assertEquals("", CommSettingManager.getMessageBackground());
    }
}
