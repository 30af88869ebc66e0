package contacts;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import app.callback2.FriendGroupCreateCallback;
import app.user.binding.FriendGroupItem;

import com.lanbevan.user.ui.fragment.FriendGroupFragment;
import com.lanbevan.user.vm.FriendGroupViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ChatServer;

/**
 * Friend groups tab: a group named in the create dialog is made on the server and listed after the
 * default group "我的好友".
 */
@RunWith(RobolectricTestRunner.class)
public class FriendGroupTest {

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
    public void createdGroupIsListed() throws Exception {
        ContactsFlow.logIn(server, server.state.createUser("erin01", "secret123", "Erin"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FriendGroupFragment fragment = new FriendGroupFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FriendGroupViewModel vm = (FriendGroupViewModel) fragment.viewModel;
        // The tab first syncs the groups from the server (which replaces the stored ones); let it finish.
        ContactsFlow.waitFor("the group sync", () -> server.log.contains("GET /api/user/friendTags"));
        long settle = System.currentTimeMillis() + 2000;
        ContactsFlow.waitFor("the sync to settle", () -> System.currentTimeMillis() > settle);

        new FriendGroupCreateCallback(fragment).onConfirm("同事");
        String name = ContactsFlow.waitFor("the new group", () -> {
            for (FriendGroupItem item : vm.groups) {
                if (item.group.get() != null && item.group.get().getNid() != 0) {
                    return item.group.get().getName();
                }
            }
            return null;
        });
        assertEquals("同事", name);
        assertEquals("我的好友", vm.groups.get(0).group.get().getName());
    }
}
