/*
 * Drives the friend screens end to end against an in-process contacts server. Users are created on
 * the server, and one is logged in at a time. Each screen is built from the intent that the
 * previous screen started, which ContactsFlow.nextScreen hands over. Results from the group
 * chooser are passed back to its opener by hand. Outcomes are checked in the screens' view models,
 * in the server state through ContactsEndpoints, and in the local user store.
 */
package contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.action.ContactRepository;
import app.databinding.FriendGroupFriendsBinding;
import app.databinding.FriendGroupSetBinding2;
import app.databinding.FriendRequestBinding2;
import app.databinding.UserProfileBinding;
import app.databinding.UserProfileSettingBinding4;
import app.user.binding.FriendRequestItem;

import com.lanbevan.app.R;
import com.lanbevan.user.ui.activity.FriendGroupFriendsActivity;
import com.lanbevan.user.ui.activity.FriendGroupSetActivity;
import com.lanbevan.user.ui.activity.FriendRequestActivity;
import com.lanbevan.user.ui.activity.FriendVerifyActivity;
import com.lanbevan.user.ui.activity.NewFriendActivity;
import com.lanbevan.user.ui.activity.SearchUserActivity;
import com.lanbevan.user.ui.activity.UserProfileActivity;
import com.lanbevan.user.vm.FriendRequestViewModel;
import com.lanbevan.user.vm.NewFriendViewModel;
import com.lanbevan.user.vm.SearchUserViewModel;
import com.lanbevan.user.vm.UserProfileViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.subjects.CompletableSubject;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.ChatServer;
import server.ContactsEndpoints;
import server.State;

/**
 * Add a friend end to end: Alice finds Bob by account, sends a request with a note from his
 * profile; Bob sees it among new friends and accepts it on Alice's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AddFriendTest {

    private ChatServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test, stopped after it.
        server = ContactsFlow.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the profile screen the app started and waits until it shows the given relation. */
    private UserProfileActivity profile(long uid, int relation) throws Exception {
        // Takes the next intent the app started and checks that it targets the profile screen for
        // this uid.
        Intent intent = ContactsFlow.nextScreen();
        assertEquals(UserProfileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(uid, intent.getLongExtra("uid", 0));
        UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        UserProfileViewModel vm = (UserProfileViewModel) page.viewModel;
        // The tests pass 1 for Bob as found by search and 100 for Alice once her request is in.
        ContactsFlow.waitFor("relation " + relation, () -> vm.friendExtra.get() != null && vm.friendExtra.get().getRelation() == relation);
        return page;
    }

    /** A friend group of the logged-in owner, made on the server and synced to the device. */
    private long storedGroup(State.User owner, String name) throws Exception {
        // The group is made on the server, then a friend-tag sync copies it into the local store.
        long tag = ContactsEndpoints.addTag(server.state, owner.id, name);
        // A fresh subject is passed and not awaited; the wait below looks for the stored group
        // instead.
        ContactRepository.syncFriendTags(CompletableSubject.create());
        ContactsFlow.waitFor("the stored group", () -> UserDaoImpl.getFriendGroup(tag));
        return tag;
    }

    /** Picks the named group in the chooser that the last tap opened and hands the choice back. */
    private static void chooseGroup(android.app.Activity from, String name) throws Exception {
        // The chooser was started by the opener's last tap, so its intent is the next one started.
        Intent pick = ContactsFlow.nextScreen();
        assertEquals(FriendGroupSetActivity.class.getName(), pick.getComponent().getClassName());
        FriendGroupSetActivity chooser = Robolectric.buildActivity(FriendGroupSetActivity.class, pick).setup().get();
        RecyclerView groups = ((FriendGroupSetBinding2) chooser.binding).recyclerView;
        // The row holding the group's name is clicked, not the text view itself.
        groups.findContainingItemView(ContactsFlow.waitFor("the " + name + " row", () -> ContactsFlow.withText(groups, name))).performClick();
        // The chooser's result code and intent are handed to the opener by hand, since the two
        // activities are built separately.
        shadowOf(from).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void searchRequestAndAccept() throws Exception {
        State.User alice = server.state.createUser("alice01", "secret123", "Alice");
        State.User bob = server.state.createUser("bob01", "secret123", "Bob");
        // Alice is logged in for the search and request half of the test.
        ContactsFlow.logIn(server, alice);

        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        SearchUserViewModel searchVm = (SearchUserViewModel) search.viewModel;
        searchVm.keyword.set("bob01");
        // The search click is expected to open Bob's profile, which profile() picks up below.
        searchVm.searchClick.onClick(null);
        imcore.Im.shot(search, "contacts-search-user");

        // Bob as a stranger.
        UserProfileActivity bobPage = profile(bob.id, 1);
        imcore.Im.shot(bobPage, "contacts-profile-stranger");
        ((UserProfileBinding) bobPage.binding).saveButton.performClick();
        // Saving on a stranger's profile opens the request form.
        Intent requestIntent = ContactsFlow.nextScreen();
        assertEquals(FriendRequestActivity.class.getName(), requestIntent.getComponent().getClassName());
        FriendRequestActivity request = Robolectric.buildActivity(FriendRequestActivity.class, requestIntent).setup().get();
        FriendRequestViewModel requestVm = (FriendRequestViewModel) request.viewModel;
        requestVm.name.set("hi Bob, it's Alice");
        imcore.Im.shot(request, "contacts-friend-request");
        // The remark click sends the request with the note from the name field; the server then
        // holds it as the message from Alice to Bob.
        requestVm.remarkClick.onClick(null);
        assertEquals("hi Bob, it's Alice",
                ContactsFlow.waitFor("the request", () -> ContactsEndpoints.requestMessage(server.state, bob.id, alice.id)));
        ContactsFlow.waitFor("the request screen to close", request::isFinishing);

        // The login switches to Bob for the accepting half.
        ContactsFlow.logIn(server, bob);
        NewFriendActivity newFriends = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        NewFriendViewModel newVm = (NewFriendViewModel) newFriends.viewModel;
        // The poll yields null until the first request is listed.
        FriendRequestItem item = ContactsFlow.waitFor("Alice's request", () -> newVm.newFriends.isEmpty() ? null : newVm.newFriends.get(0));
        assertEquals(alice.id, item.user.get().getUid());
        imcore.Im.shot(newFriends, "contacts-new-friends");
        // The request row opens Alice's profile.
        item.profileClick.onClick(null);

        UserProfileActivity alicePage = profile(alice.id, 100);
        imcore.Im.shot(alicePage, "contacts-profile-asked-me");
        ((UserProfileBinding) alicePage.binding).saveButton.performClick();
        // The friendship is checked on the server before the next screen is read.
        ContactsFlow.waitFor("the friendship", () -> server.state.areFriends(alice.id, bob.id));
        Intent verify = ContactsFlow.nextScreen();
        assertEquals(FriendVerifyActivity.class.getName(), verify.getComponent().getClassName());
        imcore.Im.shot(Robolectric.buildActivity(FriendVerifyActivity.class, verify).setup().get(), "contacts-friend-verify");
        // Once accepted, no request from Alice to Bob is left on the server.
        assertTrue(ContactsEndpoints.requestMessage(server.state, bob.id, alice.id) == null);
    }

    @Test
    public void groupIsChosenOnTheVerifyScreen() throws Exception {
        State.User alice = server.state.createUser("alice08", "secret123", "Alice");
        // Bob is logged in; Alice only exists on the server.
        State.User bob = ContactsFlow.logIn(server, server.state.createUser("bob008", "secret123", "Bob"));
        long work = storedGroup(bob, "同事");
        // Alice's request is posted straight to the API as Alice.
        ContactsFlow.post(server, alice, "/api/user/add", "{\"remoteId\":" + bob.id + ",\"message\":\"hi\"}");

        // The profile is opened directly with Alice's uid, not through a started intent.
        UserProfileActivity alicePage = Robolectric.buildActivity(UserProfileActivity.class, new Intent().putExtra("uid", alice.id)).setup().get();
        ContactsFlow.waitFor("Alice's request", () -> ((UserProfileViewModel) alicePage.viewModel).friendExtra.get() != null
                && ((UserProfileViewModel) alicePage.viewModel).friendExtra.get().getRelation() == 100);
        ((UserProfileBinding) alicePage.binding).saveButton.performClick();
        // Saving on Alice's profile accepts her and starts the verify screen.
        FriendVerifyActivity verify = Robolectric.buildActivity(FriendVerifyActivity.class, ContactsFlow.nextScreen()).setup().get();
        UserProfileSettingBinding4 rows = (UserProfileSettingBinding4) verify.binding;
        rows.groupRow.performClick();
        // The chooser was started by the group row tap just above.
        chooseGroup(verify, "同事");

        ContactsFlow.waitFor("the group shown", () -> "同事".contentEquals(rows.groupView.getText()));
        // The server keeps the group id in the friend's props; boxed to Long, work must equal the
        // stored value.
        assertEquals(work, server.state.friend(bob.id, alice.id).props.get("friendTagId"));
        // The local row for Alice carries the same group id.
        assertEquals(work, UserDaoImpl.getUser(alice.id).getFriendTagId());
        imcore.Im.shot(verify, "contacts-friend-verify-group");
    }

    @Test
    public void requestShowsThroughSync() throws Exception {
        State.User alice = server.state.createUser("alice06", "secret123", "Alice");
        State.User bob = ContactsFlow.logIn(server, server.state.createUser("bob006", "secret123", "Bob"));
        NewFriendActivity newFriends = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        NewFriendViewModel newVm = (NewFriendViewModel) newFriends.viewModel;
        // Waits for the list's first load to reach the server, so the empty check below is made
        // after that load.
        ContactsFlow.waitFor("the first load", () -> {
            // Locked because the server's request threads append to the log.
            synchronized (server.log) {
                return server.log.contains("GET /api/user/add");
            }
        });
        // Alice sends the request through a plain HTTP client with her own token, since the app is
        // logged in as Bob.
        assertTrue(newVm.newFriends.isEmpty());

        // Alice's phone sends the request; Bob's open list hears of it through the sync event.
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.getPort() + "/api/user/add")
                .header("w-token", server.state.login(alice))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"remoteId\":" + bob.id + ",\"message\":\"hi\"}")).build();
        // Closing the response releases its connection.
        new OkHttpClient().newCall(request).execute().close();
        // The item arrives through the sync event, not through a reload started by the test.
        FriendRequestItem item = ContactsFlow.waitFor("Alice's request", () -> newVm.newFriends.isEmpty() ? null : newVm.newFriends.get(0));
        assertEquals(alice.id, item.user.get().getUid());
        // An empty pending queue for Bob shows that the app acknowledged the sync.
        ContactsFlow.waitFor("the sync ack", () -> server.state.pending(bob.id, 10).isEmpty());
    }

    @Test
    public void requestCarriesChosenGroupAndAlias() throws Exception {
        State.User alice = ContactsFlow.logIn(server, server.state.createUser("alice07", "secret123", "Alice"));
        State.User bob = server.state.createUser("bob0007", "secret123", "Bob");
        // Alice is logged in, so the group is hers and is synced into her local store.
        long tag = storedGroup(alice, "同学");

        // The request form is opened directly for Bob's uid.
        FriendRequestActivity request = Robolectric.buildActivity(FriendRequestActivity.class,
                new Intent().putExtra("uid", bob.id)).setup().get();
        FriendRequestBinding2 form = (FriendRequestBinding2) request.binding;
        form.groupLayout.performClick();
        chooseGroup(request, "同学");
        // The chosen group's name is shown inside the form's group row.
        ContactsFlow.waitFor("the group shown", () -> ContactsFlow.withText(form.groupLayout, "同学"));

        form.aliasLayout.performClick();
        // The poll yields the alias dialog once one has been shown.
        Dialog dialog = ContactsFlow.waitFor("the alias dialog", ShadowDialog::getLatestDialog);
        ((EditText) dialog.findViewById(R.id.wind_dialog_input_et)).setText("Bobby");
        dialog.findViewById(R.id.wind_dialog_input_ok).performClick();
        // Tapping the remark sends the request with the chosen group and alias.
        form.remarkText.performClick();
        ContactsFlow.waitFor("the request screen to close", request::isFinishing);

        // Bob accepts through the API, and a friend sync follows.
        ContactsFlow.post(server, bob, "/api/user/agree/" + alice.id, "{}");
        ContactsFlow.syncFriends(bob.id);
        // Alice's group opened by its tag id should list Bob under the alias she gave him.
        FriendGroupFriendsActivity members = Robolectric.buildActivity(FriendGroupFriendsActivity.class,
                new Intent().putExtra("friendGroupId", tag)).setup().get();
        RecyclerView list = ((FriendGroupFriendsBinding) members.binding).recyclerView;
        ContactsFlow.waitFor("Bobby in 同学", () -> ContactsFlow.withText(list, "Bobby"));
    }
}
