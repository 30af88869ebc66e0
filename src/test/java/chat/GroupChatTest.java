package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanbevan.message.vm.GMessageViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.message.TextMessageBody;
import server.ChatServer;
import server.State;

/**
 * Group chat: a text sent through the group view model reaches the other members' queues; the
 * mute state decides who may send.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    private ChatServer server;
    private State.User me;
    private State.User other;
    private State.Group group;

    @Before
    public void setUp() throws Exception {
        server = ChatFlow.start();
        me = ChatFlow.user(server, "owner01", "Owner");
        other = ChatFlow.user(server, "member1", "Member");
        group = server.state.createGroup(me.id, "读书会");
        ChatFlow.join(group, other.id);
        ChatFlow.logIn(server, me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void textReachesTheOtherMembers() throws Exception {
        GMessageViewModel viewModel = new GMessageViewModel(RuntimeEnvironment.getApplication());
        viewModel.openRoom(0, group.id);
        TextMessageBody body = new TextMessageBody();
        body.setContent("今晚八点开始");

        viewModel.sendMessageWithQuote(body);

        Map<String, Object> message = ChatFlow.waitFor("the group message", () -> {
            for (State.Queued q : server.state.pending(other.id, 1000)) {
                if (q.group && String.valueOf(q.message.get("body")).contains("今晚八点开始")) {
                    return q.message;
                }
            }
            return null;
        });
        assertEquals(group.id, ((Number) message.get("groupId")).longValue());
        assertTrue(server.state.pending(me.id, 1000).stream().noneMatch(q -> q.group));
    }

    @Test
    public void muteRules() {
        GMessageViewModel viewModel = new GMessageViewModel(RuntimeEnvironment.getApplication());
        assertFalse(viewModel.isMuted());
        viewModel.forbidSpeakEnd.set(GMessageViewModel.GROUP_MUTED);
        assertTrue(viewModel.isMuted());
        viewModel.forbidSpeakEnd.set(System.currentTimeMillis() + 60_000);
        assertTrue(viewModel.isMuted());
        viewModel.forbidSpeakEnd.set(System.currentTimeMillis() - 60_000);
        assertFalse(viewModel.isMuted());
    }
}
