/*
 * Two Robolectric tests check the block list against a fake server. The first blocks Bob on the
 * server directly, waits for BlankUserActivity's view model to list him, removes him through the
 * view model and checks that the server no longer has him blocked. The second blocks him from his
 * settings screen, then checks both the list and that another account's local relation row for Bob
 * is untouched. Each test logs Alice in, creates Bob and befriends them first, and a fresh server
 * is started before and stopped after each test.
 */
package contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.user.binding.BlankUserItem;

import android.content.Intent;

import app.databinding.UserProfileSettingBinding3;

import com.lanbevan.user.ui.activity.BlankUserActivity;
import com.lanbevan.user.ui.activity.UserProfileSettingActivity;
import com.lanbevan.user.vm.BlankUserViewModel;
import com.lanbevan.user.vm.UserProfileSettingViewModel;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ChatServer;
import server.ContactsEndpoints;
import server.State;

/**
 * Block list: a friend blocked with the block switch of his settings is listed on
 * BlankUserActivity; a blocked friend can be taken off it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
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
        // Bob is blocked in the server's state, not through the app, so the app learns of it only
        // by loading it.
        ContactsEndpoints.block(server.state, alice.id, bob.id);

        BlankUserActivity page = Robolectric.buildActivity(BlankUserActivity.class).setup().get();
        BlankUserViewModel vm = (BlankUserViewModel) page.viewModel;
        // waitFor hands back the item once the supplier stops returning null, that is, once the
        // list has an entry.
        BlankUserItem item = ContactsFlow.waitFor("Bob on the list", () -> vm.blankUsers.isEmpty() ? null : (BlankUserItem) vm.blankUsers.get(0));
        assertEquals(bob.id, item.friendExtra.get().getUid());
        assertEquals("Bob", item.friendExtra.get().getName());
        imcore.Im.shot(page, "contacts-block-list");

        // Removal goes through the view model and is checked twice: the local list empties, and
        // the server drops the block.
        vm.removeFromBlankList(item);
        ContactsFlow.waitFor("Bob off the list", vm.blankUsers::isEmpty);
        assertFalse(ContactsEndpoints.isBlocked(server.state, alice.id, bob.id));
    }

    @Test
    public void friendBlockedFromHisSettingsIsListed() throws Exception {
        State.User alice = ContactsFlow.logIn(server, server.state.createUser("alice08", "secret123", "Alice"));
        State.User bob = server.state.createUser("bob008", "secret123", "Bob");
        server.state.befriend(alice.id, bob.id);
        // Bob's relation row for Alice is put on the device first, so the settings screen has a
        // friend to show.
        ContactsFlow.syncFriends(bob.id);
        // another account on this device has its own row for Bob, which this block must leave alone
        long otherLogin = alice.id + 1000;
        UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                .withUid(bob.id).withRelation(2).withLoginId(otherLogin).build());

        UserProfileSettingActivity settings = Robolectric.buildActivity(UserProfileSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileSettingActivity.class).putExtra("uid", bob.id)).setup().get();
        UserProfileSettingViewModel settingsVm = (UserProfileSettingViewModel) settings.viewModel;
        ContactsFlow.waitFor("the friend", settingsVm.friendInfo::get);
        // The switch under this binding name is the one that blocks Bob, as the next wait shows.
        ProfileScreensTest.tap(((UserProfileSettingBinding3) settings.binding).userSwitchShowName);
        ContactsFlow.waitFor("Bob blocked on the server", () -> ContactsEndpoints.isBlocked(server.state, alice.id, bob.id));
        imcore.Im.shot(settings, "contacts-friend-settings-blocked");

        BlankUserActivity page = Robolectric.buildActivity(BlankUserActivity.class).setup().get();
        BlankUserViewModel vm = (BlankUserViewModel) page.viewModel;
        BlankUserItem item = ContactsFlow.waitFor("Bob on the list", () -> vm.blankUsers.isEmpty() ? null : (BlankUserItem) vm.blankUsers.get(0));
        assertEquals(bob.id, item.friendExtra.get().getUid());
        // Relation 2 is friend. The row stored under otherLogin still reads 2, so blocking changed
        // Alice's row only.
        assertEquals(2, WindClient.getInstance().getDatabase().userDao().getUser(bob.id, otherLogin).getRelation());
        imcore.Im.shot(page, "contacts-block-list-from-settings");
    }
}
