package contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import app.track.UserSession;

import com.lanbevan.app.R;
import com.lanbevan.user.ui.activity.CommSettingActivity;
import com.lanbevan.user.vm.CommSettingViewModel;
import com.lanbevan.wind.activity.LoginActivity;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ChatServer;
import server.State;

/** General settings: clear the local chat history, then log out back to the login screen. */
@RunWith(RobolectricTestRunner.class)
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

    private static void confirm() throws Exception {
        ContactsFlow.waitFor("the confirm dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.wind_dialog_comm_ok).performClick();
    }

    @Test
    public void clearHistoryThenLogOut() throws Exception {
        State.User me = ContactsFlow.logIn(server, server.state.createUser("carol02", "secret123", "Carol"));
        MessageDaoImpl.insertMessage(MessageEntity.MessageEntityBuilder.aMessageEntity().withMessageId("m-1")
                .withContent("{\"content\":\"hi\"}").withType(1).withTime(System.currentTimeMillis())
                .withFromId(42).withLoginId(me.id).withRoomId(42).withToId(me.id).withState(1).build());

        CommSettingActivity page = Robolectric.buildActivity(CommSettingActivity.class).setup().get();
        CommSettingViewModel vm = (CommSettingViewModel) page.viewModel;
        vm.clearChatHistoryClickListener.onClick(null);
        confirm();
        assertNull(MessageDaoImpl.getMessage("m-1", 42, false));

        vm.logoutClickListener.onClick(null);
        confirm();
        Intent next = ContactsFlow.nextScreen();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", UserSession.getToken());
        ContactsFlow.waitFor("the settings screen to close", page::isFinishing);
    }
}
