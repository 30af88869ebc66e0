package imcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.bean.event.EventTargets;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.dao.impl.RoomDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ChatServer;
import server.State;

/** Message sync: what another user sent arrives through the sync loop, is stored and acked. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private ChatServer server;
    private State.User bob;

    @Before
    public void start() throws Exception {
        server = new ChatServer(0).start();
        server.state.createUser("alice01", "secret123", "Alice");
        bob = server.state.createUser("bob0001", "secret123", "Bob");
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
        Observer<EventTargets> observer = inserts::add;
        LiveEventBus.get("message_insert", EventTargets.class).observeForever(observer);
        long alice = server.state.findAccount("alice01").id;

        Im.post(server, bob.token, "/api/user/message/send",
                "{\"messageId\":\"m-1\",\"toUserId\":" + alice + ",\"chatId\":" + alice
                        + ",\"messageType\":1,\"type\":\"user\",\"body\":\"{\\\"content\\\":\\\"hello\\\"}\"}");

        MessageEntity stored = Im.waitFor("the stored message", () -> MessageDaoImpl.getMessageEntity("m-1", bob.id, false));
        assertEquals("{\"content\":\"hello\"}", stored.getContent());
        assertEquals(bob.id, stored.getFromId());
        assertEquals(bob.id, stored.getRoomId());
        assertEquals(1, RoomDaoImpl.getRoomByRoomId(bob.id, false).getUnreadNum());
        Im.waitFor("the ack", () -> server.state.pending(alice, 10).isEmpty());
        Im.waitFor("message_insert", () -> !inserts.isEmpty());
        assertTrue(inserts.get(0).getUserIds().contains(bob.id));
        LiveEventBus.get("message_insert", EventTargets.class).removeObserver(observer);
        assertNotNull(WindClient.getInstance().getDatabase());
    }
}
