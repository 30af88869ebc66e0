/*
 * Sends messages from a logged-in Alice through WindClient.sendMessage. Checks run against the
 * server's pending queues and against the local message state. Each message is first stored
 * locally with state 0 and then sent. A shared SendCallback puts "sent" or the error into outcome,
 * which waitFor polls. A successful one-to-one send leaves state 1 and a refused one leaves state
 * 2. A group send lands in a member's queue with the group id.
 */
package imcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.track.UserSession;
import callback.SendCallback;
import io.reactivex.disposables.Disposable;
import server.ChatServer;
import server.State;

/** Send: a text message through WindClient.sendMessage reaches the other user's sync queue. */
@RunWith(RobolectricTestRunner.class)
public class SendTest {

    private ChatServer server;
    private State.User bob;
    /**
     * Null until the callback fires; waitFor treats null as not yet done. The callback may run off
     * the test thread, so the value is held in an AtomicReference.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    /**
     * JUnit creates a new test object for each test, so each test gets its own callback and
     * outcome.
     */
    private final SendCallback callback = new SendCallback() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(Object o) {
            outcome.set("sent");
        }

        @Override
        public void onError(Throwable e) {
            outcome.set(e);
        }
    };

    @Before
    public void start() throws Exception {
        server = new ChatServer(0).start();
        server.state.createUser("alice01", "secret123", "Alice");
        // Bob is kept for his id, which is the recipient and the queue the tests read.
        bob = server.state.createUser("bob0001", "secret123", "Bob");
        Im.connect(server);
        Im.login("alice01", "secret123");
    }

    @After
    public void stop() {
        Im.stop();
        server.stop();
    }

    /**
     * Builds a one-to-one text whose room id is the recipient's id and stores it. sendMessage then
     * works on a stored row, and its state can be read back by message id and room.
     */
    private MessageEntity textTo(long toId, String messageId) {
        MessageEntity message = MessageEntity.MessageEntityBuilder.aMessageEntity()
                .withMessageId(messageId).withType(1).withState(0).withRead(true)
                .withTime(System.currentTimeMillis()).withContent("{\"content\":\"hi bob\"}")
                .withIsGroup(false).withFromId(UserSession.getLoginId()).withToId(toId).withRoomId(toId)
                .withReplyMessageId("empty").withLoginId(UserSession.getLoginId()).build();
        MessageDaoImpl.insertMessage(message);
        return message;
    }

    @Test
    public void textReachesTheOtherUsersSync() throws Exception {
        WindClient.sendMessage(callback, textTo(bob.id, "s-1"));

        Im.waitFor("the send", () -> outcome.get());
        assertEquals("sent", outcome.get());
        // The first entry of Bob's pending queue must be the message just sent.
        Map<String, Object> queued = server.state.pending(bob.id, 10).get(0).message;
        assertEquals("s-1", queued.get("messageId"));
        assertEquals("{\"content\":\"hi bob\"}", queued.get("body"));
        // The id is cast through Number, so it compares as a long whatever numeric type the map
        // holds.
        assertEquals(UserSession.getLoginId(), ((Number) queued.get("fromUserId")).longValue());
        // After a successful send the stored row, looked up by message id, Bob's id and not-group,
        // has state 1.
        assertEquals(1, MessageDaoImpl.getMessageEntity("s-1", bob.id, false).getState());
    }

    @Test
    public void groupTextReachesTheOtherMembers() throws Exception {
        State.Group group = server.state.createGroup(UserSession.getLoginId(), "Team");
        // Bob is added while holding the group's monitor.
        synchronized (group) {
            group.members.put(bob.id, new State.Member(bob.id, 0));
        }
        MessageEntity message = MessageEntity.MessageEntityBuilder.aMessageEntity()
                .withMessageId("g-1").withType(1).withState(0).withRead(true)
                .withTime(System.currentTimeMillis()).withContent("{\"content\":\"hi team\"}")
                .withIsGroup(true).withFromId(UserSession.getLoginId()).withToId(group.id).withRoomId(group.id)
                .withReplyMessageId("empty").withLoginId(UserSession.getLoginId()).build();
        MessageDaoImpl.insertMessage(message);

        WindClient.sendMessage(callback, message);

        // Returns null while Bob's queue is empty, so the wait continues until the group message
        // arrives.
        Map<String, Object> queued = Im.waitFor("the group message in Bob's queue",
                () -> server.state.pending(bob.id, 10).isEmpty() ? null : server.state.pending(bob.id, 10).get(0).message);
        assertEquals("g-1", queued.get("messageId"));
        assertEquals(group.id, ((Number) queued.get("groupId")).longValue());
        // Group rows are looked up by the group id with the group flag set.
        Im.waitFor("the sent state", () -> MessageDaoImpl.getMessageEntity("g-1", group.id, true).getState() == 1);
    }

    @Test
    public void aRefusedSendMarksTheMessageFailed() throws Exception {
        // The recipient id is one the server refuses, so the send must fail.
        WindClient.sendMessage(callback, textTo(424242L, "s-2"));

        Im.waitFor("the failure", () -> outcome.get());
        assertNotNull(outcome.get());
        // The error path stores a Throwable rather than "sent".
        assertEquals(Throwable.class.isInstance(outcome.get()), true);
        // A refused send leaves the stored message in state 2.
        assertEquals(2, MessageDaoImpl.getMessageEntity("s-2", 424242L, false).getState());
    }
}
