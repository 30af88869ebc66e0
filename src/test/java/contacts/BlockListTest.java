package contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.user.binding.BlankUserItem;

import com.lanbevan.user.ui.activity.BlankUserActivity;
import com.lanbevan.user.vm.BlankUserViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ChatServer;
import server.ContactsEndpoints;
import server.State;

/**
 * Block list: a blocked friend is listed on BlankUserActivity and can be taken off it. (Nothing in
 * the app's tree blocks a user, so the block is made on the server stand-in.)
 */
@RunWith(RobolectricTestRunner.class)
public class BlockListTest {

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
    public void blockedFriendIsListedAndCanBeRemoved() throws Exception {
        State.User alice = ContactsFlow.logIn(server, server.state.createUser("alice05", "secret123", "Alice"));
        State.User bob = server.state.createUser("bob005", "secret123", "Bob");
        server.state.befriend(alice.id, bob.id);
        ContactsEndpoints.block(server.state, alice.id, bob.id);

        BlankUserActivity page = Robolectric.buildActivity(BlankUserActivity.class).setup().get();
        BlankUserViewModel vm = (BlankUserViewModel) page.viewModel;
        BlankUserItem item = ContactsFlow.waitFor("Bob on the list", () -> vm.blankUsers.isEmpty() ? null : (BlankUserItem) vm.blankUsers.get(0));
        assertEquals(bob.id, item.friendExtra.get().getUid());
        assertEquals("Bob", item.friendExtra.get().getName());

        vm.removeFromBlankList(item);
        ContactsFlow.waitFor("Bob off the list", vm.blankUsers::isEmpty);
        assertFalse(ContactsEndpoints.isBlocked(server.state, alice.id, bob.id));
    }
}
