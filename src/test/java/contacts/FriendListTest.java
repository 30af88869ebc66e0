/*
 * Checks the friends list against a local chat server that is started before each test and stopped
 * after it. Each test writes users and friendships straight into the server's state and logs one
 * user in. It then polls until the view model's friend items match the server. The friends must be
 * sorted by name with a final item that holds no friend, grow when a request is accepted
 * elsewhere, and stay untouched when the owning store is cleared before the main looper delivers
 * the answer. The names helper turns the items into friend names for these checks.
 */
package contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.databinding.ContactsBindingBase;
import app.databinding.MainTabBinding;

import app.user.binding.FriendItem;

import com.lanbevan.home.HomeActivity;
import com.lanbevan.user.ui.activity.FriendRequestActivity;
import com.lanbevan.user.ui.fragment.ContactsFragment;
import com.lanbevan.user.ui.fragment.FriendFragment;
import com.lanbevan.user.vm.FriendRequestViewModel;
import com.lanbevan.user.vm.FriendsViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.inner.FriendExtra;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.ChatServer;
import server.State;

/**
 * The friends tab: the list comes from the server (friends sync), sorted by index letter, with the
 * count row last; a friend who accepts my request joins it through the sync event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FriendListTest {

    /**
     * A fresh server for each test; every test reads and writes its state directly.
     */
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
        // This user is not befriended, so the expected list holds exactly two names and this user
        // must not be in it.
        server.state.createUser("stranger1", "secret123", "Stranger");
        server.state.befriend(me.id, zoe.id);
        server.state.befriend(me.id, adam.id);
        ContactsFlow.logIn(server, me);

        // The view model is built outside any screen, and nothing else is called on it, so the
        // wait below relies on construction alone to start loading friends.
        FriendsViewModel vm = new FriendsViewModel(RuntimeEnvironment.getApplication());
        // The lambda skips items with no friend and returns null until exactly two named friends
        // are present.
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
        // Adam comes first although Zoe was befriended first, so the order follows the name's
        // index letter, not insertion order.
        assertEquals("Adam", names.get(0));
        assertEquals("Zoe", names.get(1));
        // The last item holds no friend: that is the count row.
        assertEquals(null, vm.friendItems.get(vm.friendItems.size() - 1).friend.get());
    }

    /**
     * Collects the names of items that hold a friend, in list order, skipping the count row and
     * any item whose friend is still unset.
     */
    private static List<String> names(FriendsViewModel vm) {
        List<String> found = new ArrayList<>();
        for (FriendItem item : vm.friendItems) {
            if (item.friend.get() != null) {
                found.add(item.friend.get().getName());
            }
        }
        return found;
    }

    @Test
    public void acceptedRequestJoinsTheContactsTab() throws Exception {
        State.User me = ContactsFlow.logIn(server, server.state.createUser("me0002", "secret123", "Me"));
        State.User zoe = server.state.createUser("zoe002", "secret123", "Zoe");
        State.User bob = server.state.createUser("bob002", "secret123", "Bob");
        server.state.befriend(me.id, zoe.id);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((MainTabBinding) home.binding).bottomNavigation.setSelectedItemId(10002);
        ContactsFragment contacts = null;
        // The last ContactsFragment found is kept; the test expects one to be attached after the
        // tab switch.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsFragment) {
                contacts = (ContactsFragment) f;
            }
        }
        // The contacts pager's first child is the friends page, and its view model is the one the
        // waits below poll.
        FriendFragment friendsPage = (FriendFragment) contacts.getChildFragmentManager().getFragments().get(0);
        FriendsViewModel vm = (FriendsViewModel) friendsPage.viewModel;
        ContactsFlow.waitFor("Zoe from the friend sync", () -> names(vm).contains("Zoe"));

        FriendRequestActivity request = Robolectric.buildActivity(FriendRequestActivity.class,
                new Intent().putExtra("uid", bob.id)).setup().get();
        ((FriendRequestViewModel) request.viewModel).remarkClick.onClick(null);
        ContactsFlow.waitFor("the request screen to close", request::isFinishing);
        // Bob's phone accepts; my open friends page hears of it through the sync event alone.
        ContactsFlow.post(server, bob, "/api/user/agree/" + me.id, "{}");
        ContactsFlow.waitFor("Bob on the friends page", () -> names(vm).contains("Bob"));
        imcore.Im.shot(home, "contacts-tab-friends");

        // The remaining pages and the add menu are only captured as screenshots, not asserted.
        ContactsBindingBase tab = (ContactsBindingBase) contacts.binding;
        tab.viewPager.setCurrentItem(1, false);
        imcore.Im.shot(home, "contacts-tab-friend-groups");
        tab.viewPager.setCurrentItem(2, false);
        imcore.Im.shot(home, "contacts-tab-groups");
        tab.addButton.performClick();
        imcore.Im.shot(home, "contacts-tab-menu");
    }

    @Test
    public void anAnswerAfterTheFriendsScreenClosedDoesNotRebuildItsList() throws Exception {
        State.User me = ContactsFlow.logIn(server, server.state.createUser("me0003", "secret123", "Me"));
        State.User zoe = server.state.createUser("zoe003", "secret123", "Zoe");
        server.state.befriend(me.id, zoe.id);

        // The view model is owned by this store, so clearing the store below ends the view model
        // the way closing its screen does.
        ViewModelStore screen = new ViewModelStore();
        FriendsViewModel vm = new ViewModelProvider(screen,
                ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication())).get(FriendsViewModel.class);
        // The server's answer is stored off the main thread; its delivery to the list waits for the
        // main looper, which does not run until the screen is closed.
        long end = System.currentTimeMillis() + 10_000;
        // Polls every 20 ms, for at most ten seconds, until Zoe is in the local database, so the
        // answer is stored but not yet delivered to the list.
        while (UserDaoImpl.getFriend(zoe.id) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Cleared while the delivery is still queued for the main looper.
        screen.clear();

        // Gives any remaining background work time to post its delivery before the looper runs.
        Thread.sleep(500);
        // Runs all pending main-thread tasks, including the late delivery.
        shadowOf(Looper.getMainLooper()).idle();
        // No friend names means the cleared view model ignored the late answer; items without a
        // friend are never counted by names.
        assertEquals(new ArrayList<String>(), names(vm));
    }
}
