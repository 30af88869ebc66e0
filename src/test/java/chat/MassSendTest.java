/*
 * Sends one text from the mass-send screen to a friend group and checks it in each friend's server
 * queue. Bob and Carol are friended on the server and stored locally with friend tag 0. The screen
 * is given a list holding only tag 0, so both of them are the recipients.
 */
package chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanbevan.message.ui.KitMassSendMessageActivity;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import app.message.chat.MassMessageItemViewModel;
import server.ChatServer;
import server.State;

/** Mass send (/message/mass/): a text typed once reaches every friend of the chosen friend group. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MassSendTest {
    /**
     * Set inside the test, where the users are also made; tearDown stops it.
     */
    private ChatServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void textReachesBothFriends() throws Exception {
        server = ChatFlow.start();
        State.User me = ChatFlow.user(server, "alice01", "Alice");
        State.User bob = ChatFlow.user(server, "bob0001", "Bob");
        State.User carol = ChatFlow.user(server, "carol01", "Carol");
        ChatFlow.logIn(server, me);
        UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(me.id).withName("Alice").withAccount("alice01").build(), 0);
        for (State.User f : new State.User[]{bob, carol}) {
            server.state.befriend(me.id, f.id);
            UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(f.id).withName(f.name).withAccount(f.account).build(), 0);
            UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                    .withUid(f.id).withFriendTagId(0).withRelation(2).withLoginId(me.id).build());
        }
        // The data extra is the chosen tag list, [0], which matches the tag given to both friend
        // relations above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KitMassSendMessageActivity.class)
                .putExtra("data", new ArrayList<>(Collections.singletonList(0)));
        KitMassSendMessageActivity activity = Robolectric.buildActivity(KitMassSendMessageActivity.class, intent).setup().get();

        activity.binding.messageSingleInputContainer.setText("新年快乐");
        imcore.Im.shot(activity, "chat-mass-send");
        activity.binding.messageSingleSendMsg.performClick();

        // Each friend's queue must get a message from Alice that contains the text.
        for (State.User f : new State.User[]{bob, carol}) {
            Map<String, Object> m = ChatFlow.waitFor("the text at " + f.name, () -> ChatFlow.queued(server, f.id, "fromUserId", me.id));
            assertEquals(true, String.valueOf(m.get("body")).contains("新年快乐"));
        }
        // After that, the first entry in the screen's messages must reach state 1.
        ChatFlow.waitFor("the row marked sent", () ->
                ((MassMessageItemViewModel) activity.viewModel.messages.get(0)).extra.get().getState() == 1);
        imcore.Im.shot(activity, "chat-mass-rows");
    }
}
