package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanbevan.message.ui.KitUserMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.ChatServer;
import server.State;

/**
 * One-to-one chat (/message/user/): a typed text goes to the friend's sync queue through the
 * server; the sender can withdraw it, and the friend gets the withdraw event.
 */
@RunWith(RobolectricTestRunner.class)
public class UserChatTest {
    private ChatServer server;
    private State.User me;
    private State.User friend;
    private org.robolectric.android.controller.ActivityController<KitUserMessageActivity> chat;

    @Before
    public void setUp() throws Exception {
        server = ChatFlow.start();
        me = ChatFlow.user(server, "alice01", "Alice");
        friend = ChatFlow.user(server, "bob0001", "Bob");
        server.state.befriend(me.id, friend.id);
        ChatFlow.logIn(server, me);
    }

    @After
    public void tearDown() {
        if (chat != null) {
            chat.destroy(); // ends the screen's read reports
        }
        server.stop();
    }

    private KitUserMessageActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KitUserMessageActivity.class)
                .putExtra("roomId", friend.id);
        chat = Robolectric.buildActivity(KitUserMessageActivity.class, intent).setup();
        return chat.get();
    }

    private Map<String, Object> send(KitUserMessageActivity activity, String text) throws Exception {
        activity.binding.messageInput.setText(text);
        activity.binding.messageBottomMore.performClick();
        return ChatFlow.waitFor("the text at the friend", () -> {
            for (State.Queued q : server.state.pending(friend.id, 1000)) {
                Object body = q.message.get("body");
                if (body != null && String.valueOf(body).contains(text)) {
                    return q.message;
                }
            }
            return null;
        });
    }

    @Test
    public void typedTextReachesTheFriend() throws Exception {
        KitUserMessageActivity activity = open();
        Map<String, Object> message = send(activity, "你好，周末见");

        assertEquals(me.id, ((Number) message.get("fromUserId")).longValue());
        assertEquals(1, ((Number) message.get("messageType")).intValue());
        assertEquals("", activity.viewModel.replyText.get());
        ChatFlow.waitFor("the text in the chat", () -> activity.viewModel.items.stream()
                .anyMatch(i -> i.getExtra() != null && i.getExtra().getFromId() == me.id
                        && String.valueOf(i.getExtra().getContent()).contains("你好，周末见")));
    }

    @Test
    public void friendsReplyArrivesThroughSync() throws Exception {
        KitUserMessageActivity activity = open();
        send(activity, "在吗");

        ChatFlow.post(server, friend, "/api/user/message/send",
                "{\"toUserId\":" + me.id + ",\"messageId\":\"B-1\",\"messageType\":1,\"body\":\"{\\\"content\\\":\\\"在的\\\"}\"}");

        ChatFlow.waitFor("the reply in the chat", () -> activity.viewModel.items.stream()
                .anyMatch(i -> i.getExtra() != null && i.getExtra().getFromId() == friend.id
                        && String.valueOf(i.getExtra().getContent()).contains("在的")));
        assertEquals(1, activity.viewModel.items.stream()
                .filter(i -> i.getExtra() != null && String.valueOf(i.getExtra().getContent()).contains("在的")).count());
    }

    @Test
    public void shownReplyIsReportedReadToTheFriend() throws Exception {
        open();
        ChatFlow.post(server, friend, "/api/user/message/send",
                "{\"toUserId\":" + me.id + ",\"messageId\":\"B-2\",\"messageType\":1,\"body\":\"{\\\"content\\\":\\\"看到了吗\\\"}\"}");

        ChatFlow.waitFor("the read report", () -> server.state.pending(friend.id, 1000).stream().anyMatch(q ->
                Integer.valueOf(107).equals(q.message.get("messageType")) && String.valueOf(q.message.get("body")).contains("\"B-2\"")));
    }

    @Test
    public void withdrawTellsTheFriend() throws Exception {
        KitUserMessageActivity activity = open();
        String messageId = (String) send(activity, "发错了").get("messageId");

        activity.viewModel.withdrawMessage(messageId);

        Map<String, Object> event = ChatFlow.waitFor("the withdraw event", () -> ChatFlow.queued(server, friend.id, "messageType", 104));
        assertTrue(String.valueOf(event.get("body")).contains(messageId));
    }
}
