/*
 * Loads two stored rooms, one one-to-one and one group, into the conversation list's view model.
 * It then replays a room event for a room that is already listed and checks that the list size
 * stays the same.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanbevan.message.vm.ChatRoomViewModel;
import com.selmetix.imlib.bean.event.RoomEvent;
import com.selmetix.imlib.db.dao.impl.RoomDaoImpl;
import com.selmetix.imlib.db.entity.RoomEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ChatServer;
import server.State;

/**
 * Messages tab: the conversation list shows the stored rooms (one-to-one and group) and a room
 * event for a listed room does not list it twice.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomListTest {
    private ChatServer server;
    private State.User me;

    @Before
    public void setUp() throws Exception {
        server = ChatFlow.start();
        me = ChatFlow.user(server, "alice01", "Alice");
        ChatFlow.logIn(server, me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Stores a local room row under the logged-in user's id with one unread message, so the room
     * belongs to the list that user sees.
     */
    private void room(long roomId, boolean group) {
        RoomDaoImpl.insertRoom(RoomEntity.RoomEntityBuilder.aRoomEntity().withRoomId(roomId).withIsGroup(group)
                .withLoginId(me.id).withUnreadNum(1).build());
    }

    @Test
    public void storedRoomsAreListedOnce() throws Exception {
        room(7001, false);
        room(8001, true);
        ChatRoomViewModel viewModel = new ChatRoomViewModel(RuntimeEnvironment.getApplication());

        viewModel.loadRooms();

        ChatFlow.waitFor("both rooms", () -> viewModel.findRoom(7001, false) != null && viewModel.findRoom(8001, true) != null);
        // The count taken once both rooms appear is the baseline; the event below must not add to
        // it.
        int listed = viewModel.rooms.size();
        assertTrue(viewModel.findRoom(8001, true).roomInfo.get().isGroup());
        assertEquals(7001, viewModel.findRoom(7001, false).roomInfo.get().getRoomId());

        // An event for room 7001, not a group: the same key the list already holds.
        viewModel.addRoom(new RoomEvent(false, 7001));
        // The sleep and the probe that is true at once give the event's work time to land before
        // the size is compared. A count read straight away could pass even if a duplicate were
        // added later.
        Thread.sleep(200);
        ChatFlow.waitFor("the list to settle", () -> true);
        assertEquals(listed, viewModel.rooms.size());
    }
}
