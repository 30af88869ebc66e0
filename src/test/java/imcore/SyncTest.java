/*
 * Checks the receive side. Bob, logged in directly on the server, sends to Alice over raw HTTP,
 * and Alice's client picks the message up in its sync loop. The first test stores Bob as a local
 * friend first. It then waits for the stored message, a room with one unread, an empty server
 * queue, a message_insert event naming Bob, and a notification with his name and text. The second
 * test queues a friend-accepted event and waits for Bob to be stored as a friend.
 */
package imcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.bean.event.EventTargets;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.dao.impl.RoomDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ChatServer;
import server.State;

/** Message sync: what another user sent arrives through the sync loop, is stored, acked, announced. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private ChatServer server;
    private State.User bob;

    @Before
    public void start() throws Exception {
        server = new ChatServer(0).start();
        server.state.createUser("alice01", "secret123", "Alice");
        bob = server.state.createUser("bob0001", "secret123", "Bob");
        // Logging Bob in on the server gives him the token his raw requests use.
        server.state.login(bob);
        Im.connect(server);
        Im.login("alice01", "secret123");
    }

    @After
    public void stop() {
        Im.stop();
        server.stop();
    }

    @Test
    public void receivesStoresAndAcksAMessage() throws Exception {
        List<EventTargets> inserts = new ArrayList<>();
        // observeForever needs no lifecycle owner, so the observer must be removed by hand after
        // the checks.
        Observer<EventTargets> observer = inserts::add;
        LiveEventBus.get("message_insert", EventTargets.class).observeForever(observer);
        long alice = server.state.findAccount("alice01").id;
        // Bob is Alice's friend (not muted), so a message from him raises a notification.
        UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(bob.id).withName("Bob").build(), 0);
        UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                .withUid(bob.id).withRelation(2).withLoginId(alice).build());

        // The body is a JSON string inside JSON, so its quotes are escaped twice. The stored
        // content must equal the inner JSON.
        Im.post(server, bob.token, "/api/user/message/send",
                "{\"messageId\":\"m-1\",\"toUserId\":" + alice + ",\"chatId\":" + alice
                        + ",\"messageType\":1,\"type\":\"user\",\"body\":\"{\\\"content\\\":\\\"hello\\\"}\"}");

        // getMessageEntity returns null until the sync has stored the message, so the wait repeats
        // until then.
        MessageEntity stored = Im.waitFor("the stored message", () -> MessageDaoImpl.getMessageEntity("m-1", bob.id, false));
        assertEquals("{\"content\":\"hello\"}", stored.getContent());
        assertEquals(bob.id, stored.getFromId());
        // An incoming one-to-one message is filed under the sender's id as its room.
        assertEquals(bob.id, stored.getRoomId());
        assertEquals(1, Im.waitFor("the room", () -> RoomDaoImpl.getRoomByRoomId(bob.id, false)).getUnreadNum());
        // The queue empties only when the client acknowledges the message, so an empty queue shows
        // the ack arrived.
        Im.waitFor("the ack", () -> server.state.pending(alice, 10).isEmpty());
        Im.waitFor("message_insert", () -> !inserts.isEmpty());
        assertTrue(inserts.get(0).getUserIds().contains(bob.id));
        // The bus is shared across tests, so the observer is removed here.
        LiveEventBus.get("message_insert", EventTargets.class).removeObserver(observer);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the tag "user" and Bob's id as the notification id.
        Notification notification = Im.waitFor("the notification", () -> shadowOf(manager).getNotification("user", (int) bob.id));
        assertEquals("Bob", shadowOf(notification).getContentTitle().toString());
        assertEquals("hello", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void aFriendAcceptedEventStoresTheNewFriend() throws Exception {
        long alice = server.state.findAccount("alice01").id;
        // The friendship is recorded on the server before the event is queued.
        server.state.befriend(alice, bob.id);
        java.util.Map<String, Object> event = new java.util.HashMap<>();
        event.put("userId", bob.id);
        // Queues event 102 for Alice, carrying Bob's id as userId.
        server.state.enqueueEvent(alice, bob.id, 102, event);

        // Null until the client has handled the event and stored Bob as a friend.
        com.selmetix.imlib.db.inner.FriendExtra friend = Im.waitFor("the new friend", () -> UserDaoImpl.getFriend(bob.id));
        assertEquals("Bob", friend.getName());
        Im.waitFor("the ack", () -> server.state.pending(alice, 10).isEmpty());
    }
}
