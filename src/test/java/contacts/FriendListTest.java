package contacts;

import static org.junit.Assert.assertEquals;

import app.user.binding.FriendItem;

import com.lanbevan.user.vm.FriendsViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.ChatServer;
import server.State;

/**
 * The friends tab: the list comes from the server (friends sync), sorted by index letter, with the
 * count row last.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendListTest {

    private ChatServer server;

    @Before
    public void startServer() throws Exception {
        server = ContactsFlow.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void friendsFromTheServerAreListedInIndexOrder() throws Exception {
        State.User me = server.state.createUser("me0001", "secret123", "Me");
        State.User zoe = server.state.createUser("zoe001", "secret123", "Zoe");
        State.User adam = server.state.createUser("adam01", "secret123", "Adam");
        server.state.createUser("stranger1", "secret123", "Stranger");
        server.state.befriend(me.id, zoe.id);
        server.state.befriend(me.id, adam.id);
        ContactsFlow.logIn(server, me);

        FriendsViewModel vm = new FriendsViewModel(RuntimeEnvironment.getApplication());
        List<String> names = ContactsFlow.waitFor("two friends", () -> {
            List<String> found = new ArrayList<>();
            for (FriendItem item : vm.friendItems) {
                FriendExtra f = item.friend.get();
                if (f != null) {
                    found.add(f.getName());
                }
            }
            return found.size() == 2 ? found : null;
        });
        assertEquals("Adam", names.get(0));
        assertEquals("Zoe", names.get(1));
        assertEquals(null, vm.friendItems.get(vm.friendItems.size() - 1).friend.get());
    }
}
