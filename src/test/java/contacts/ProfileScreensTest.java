/*
 * Drives the contact and profile screens under Robolectric against a ChatServer started fresh for
 * each test, then checks both the server's State and the local user records read through
 * UserDaoImpl. Setup logs in one user and befriends a second on the server only, so tests that
 * need the friend on the phone call ContactsFlow.syncFriends first. Each test opens a screen with
 * an Intent, sets its view model fields or clicks its bindings, then polls with
 * ContactsFlow.waitFor until the result appears, because the screens' results arrive
 * asynchronously. Screenshots are taken with imcore.Im.shot along the way.
 */
package contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import app.callback2.FriendGroupDeleteCallback;
import app.databinding.UserProfileSettingBinding;
import app.databinding.UserProfileSettingBinding3;
import app.callback2.FriendGroupRenameCallback;
import app.track.UserSession;
import app.ui.listener.DeleteFriendListener;
import app.user.binding.FriendGroupItem;
import app.user.binding.FriendGroupSelectItemViewModel;
import app.user.binding.FriendSingleChooseItem;
import applink.AppLinkHelper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lanbevan.user.ui.activity.ChangeUserSignActivity;
import com.lanbevan.user.ui.activity.FriendGroupFriendsActivity;
import com.lanbevan.user.ui.activity.FriendGroupSetActivity;
import com.lanbevan.user.ui.activity.FriendSingleChooseActivity;
import com.lanbevan.user.ui.activity.MineProfileActivity;
import com.lanbevan.user.ui.activity.ReportActivity;
import com.lanbevan.user.ui.activity.SearchFriendActivity;
import com.lanbevan.user.ui.activity.UserAliasChangeActivity;
import com.lanbevan.user.ui.activity.UserFriendGroupSelectActivity;
import com.lanbevan.user.ui.activity.UserProfileActivity;
import com.lanbevan.user.ui.activity.UserProfileSettingActivity;
import com.lanbevan.user.ui.activity.UserProfileSettingAliasGroupActivity;
import com.lanbevan.user.ui.activity.UserQRCodeActivity;
import com.lanbevan.user.ui.fragment.FriendGroupFragment;
import com.lanbevan.user.vm.ChangeUserSignViewModel;
import com.lanbevan.user.vm.FriendGroupFriendsViewModel;
import com.lanbevan.user.vm.FriendGroupSetViewModel;
import com.lanbevan.user.vm.FriendGroupViewModel;
import com.lanbevan.user.vm.FriendSingleChooseViewModel;
import com.lanbevan.user.vm.MineProfileViewModel;
import com.lanbevan.user.vm.ReportViewModel;
import com.lanbevan.user.vm.SearchFriendViewModel;
import com.lanbevan.user.vm.UserAliasChangeViewModel;
import com.lanbevan.user.vm.UserFriendGroupSelectViewModel;
import com.lanbevan.user.vm.UserProfileSettingAliasGroupViewModel;
import com.lanbevan.user.vm.UserProfileSettingViewModel;
import com.lanbevan.user.vm.UserQRCodeViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import server.ChatServer;
import server.ContactsEndpoints;
import server.State;

/**
 * A friend's profile settings, reporting, choosing and searching friends, friend groups, and my
 * signature and QR code, each through its screen and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProfileScreensTest {

    /**
     * Recreated in startServer and stopped in stopServer, so no server state carries over from one
     * test to the next.
     */
    private ChatServer server;
    /**
     * Holds the user returned by ContactsFlow.logIn; its id keys the server-side lookups in every
     * test.
     */
    private State.User me;
    /**
     * Befriended with me in startServer, but only on the server: the local store has no copy until
     * a test calls ContactsFlow.syncFriends.
     */
    private State.User bob;

    @Before
    public void startServer() throws Exception {
        // ContactsFlow.start must run first, since every later call goes through server.state.
        server = ContactsFlow.start();
        // The account is created on the server before logIn is called, so the login has a user to
        // act as.
        me = ContactsFlow.logIn(server, server.state.createUser("amy001", "secret123", "Amy"));
        bob = server.state.createUser("bob007", "secret123", "Bob");
        // befriend changes server state only; the phone's local friend list stays empty until a
        // sync.
        server.state.befriend(me.id, bob.id);
    }

    @After
    public void stopServer() {
        // Runs after every test, passed or failed, so the next test's start does not meet a
        // running server.
        server.stop();
    }

    /**
     * Builds the screen with one long extra under the given key and runs setup (create, start,
     * resume), so onCreate already sees the id. The key differs between screens, for example
     * userId for the alias screen and uid for most others, so callers pass it each time.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, long id) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, id)).setup().get();
    }

    /** A user's tap on a switch. */
    static void tap(CompoundButton button) {
        // Pressing before the click and releasing after lets listeners that check isPressed treat
        // the click as a user's tap; performClick itself toggles the switch's checked state.
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
    }

    @Test
    public void friendSettingsAreSavedAndFriendIsDeleted() throws Exception {
        // The friend must be in the local store first, because the alias change is later asserted
        // on the UserDaoImpl record.
        ContactsFlow.syncFriends(bob.id);
        // Creates a friend group for me on the server and keeps its id for the group-change step
        // below.
        long tag = ContactsEndpoints.addTag(server.state, me.id, "同学");

        UserAliasChangeActivity aliasPage = open(UserAliasChangeActivity.class, "userId", bob.id);
        UserAliasChangeViewModel aliasVm = (UserAliasChangeViewModel) aliasPage.viewModel;
        aliasVm.newAlias.set("Bobby");
        aliasVm.confirmAlias.set("from school");
        imcore.Im.shot(aliasPage, "contacts-alias");
        // The screen finishes after a submit, so waiting on isFinishing puts the following asserts
        // after the save.
        aliasVm.submitClickListener.onClick(null);
        ContactsFlow.waitFor("the alias screen to close", aliasPage::isFinishing);
        // onServer is the server's live Friend object, so the later waits see its fields change
        // without fetching it again.
        State.Friend onServer = server.state.friend(me.id, bob.id);
        assertEquals("Bobby", onServer.alias);
        assertEquals("from school", onServer.aliasDesc);
        // The new alias has to reach the local record as well, not only the server.
        assertEquals("Bobby", UserDaoImpl.getUser(bob.id).getAlias());

        UserProfileSettingAliasGroupActivity groupPage = open(UserProfileSettingAliasGroupActivity.class, "uid", bob.id);
        UserProfileSettingAliasGroupViewModel groupVm = (UserProfileSettingAliasGroupViewModel) groupPage.viewModel;
        // A friend with no tag shows the default group name first; this wait also makes sure
        // friendExtra has loaded before the next line reads it.
        ContactsFlow.waitFor("the default group shown", () -> "我的好友".equals(groupVm.groupName.get()));
        assertEquals("Bobby", groupVm.friendExtra.get().getAlias());
        // Feeds the screen the same result the group picker would return with RESULT_OK and the
        // chosen tag id.
        groupPage.onActivityResult(UserProfileSettingAliasGroupActivity.REQUEST_GROUP, Activity.RESULT_OK,
                new Intent().putExtra("friendTagId", tag));
        ContactsFlow.waitFor("the group shown", () -> groupVm.friendExtra.get().getFriendTagId() == tag);
        // The server keeps the friend's group in its props map under friendTagId.
        assertEquals(tag, onServer.props.get("friendTagId"));
        imcore.Im.shot(groupPage, "contacts-alias-group");
        ((UserProfileSettingBinding) groupPage.binding).groupLayout.performClick();
        // Clicking the group row starts the group-setting screen; nextScreen hands back the Intent
        // it started so the test can build that screen from it.
        Intent setIntent = ContactsFlow.nextScreen();
        assertEquals(FriendGroupSetActivity.class.getName(), setIntent.getComponent().getClassName());
        FriendGroupSetActivity setPage = Robolectric.buildActivity(FriendGroupSetActivity.class, setIntent).setup().get();
        // Waits for the group list to load before the screenshot.
        ContactsFlow.waitFor("the groups to pick", () -> !((FriendGroupSetViewModel) setPage.viewModel).groups.isEmpty());
        imcore.Im.shot(setPage, "contacts-friend-group-set");
        imcore.Im.shot(open(UserProfileActivity.class, "uid", bob.id), "contacts-profile-friend");

        UserProfileSettingActivity page = open(UserProfileSettingActivity.class, "uid", bob.id);
        UserProfileSettingViewModel vm = (UserProfileSettingViewModel) page.viewModel;
        // waitFor also accepts a getter and keeps polling while it returns null, so this waits for
        // the friend to load.
        ContactsFlow.waitFor("the friend", vm.friendInfo::get);
        UserProfileSettingBinding3 switches = (UserProfileSettingBinding3) page.binding;
        // Pin and mute are two separate changes; the wait ends only when both show on the live
        // onServer object.
        tap(switches.userSwitchTop);
        tap(switches.userSwitchRemind);
        ContactsFlow.waitFor("pin and mute on the server", () -> onServer.top && onServer.mute);
        imcore.Im.shot(page, "contacts-friend-settings");
        // After the server, both flags must also land in the local user record.
        ContactsFlow.waitFor("pin and mute kept", () -> UserDaoImpl.getUser(bob.id).isTop() && UserDaoImpl.getUser(bob.id).isMute());
        // A second screen for the same friend shows the flags are read back rather than kept only
        // in the first screen's view model.
        UserProfileSettingViewModel reopened = (UserProfileSettingViewModel) open(UserProfileSettingActivity.class, "uid", bob.id).viewModel;
        assertTrue(ContactsFlow.waitFor("the reopened switches", () -> reopened.friendInfo.get() != null
                && reopened.friendInfo.get().isTop() && reopened.friendInfo.get().isMute()));

        // Calls the delete confirmation directly instead of showing its dialog, with the settings
        // page as the screen it acts on.
        new DeleteFriendListener(page).onConfirm();
        ContactsFlow.waitFor("no friends on the server", () -> !server.state.areFriends(me.id, bob.id));
        // The local friend list empties because bob was the only friend synced in this test.
        ContactsFlow.waitFor("the friend gone locally", () -> UserDaoImpl.getFriends().isEmpty());
    }

    @Test
    public void reportNeedsReasonAndIsSent() throws Exception {
        ReportActivity page = open(ReportActivity.class, "uid", bob.id);
        ReportViewModel vm = (ReportViewModel) page.viewModel;
        // An empty report must be refused, so the screen stays open.
        vm.submitClick.onClick(null);
        assertFalse(page.isFinishing());
        vm.content.set("spam links");
        imcore.Im.shot(page, "contacts-report");
        // With content set, the submit goes through, closes the screen and leaves the report
        // request in the server log.
        vm.submitClick.onClick(null);
        ContactsFlow.waitFor("the report screen to close", page::isFinishing);
        assertTrue(server.log.contains("POST /api/user/report"));
    }

    @Test
    public void friendIsChosenAndFoundLocally() throws Exception {
        // A second friend gives the chooser two rows to filter.
        State.User carl = server.state.createUser("carl01", "secret123", "Carl");
        server.state.befriend(me.id, carl.id);
        ContactsFlow.syncFriends(carl.id);
        ContactsFlow.syncFriends(bob.id);

        FriendSingleChooseActivity chooser = Robolectric.buildActivity(FriendSingleChooseActivity.class).setup().get();
        FriendSingleChooseViewModel vm = (FriendSingleChooseViewModel) chooser.viewModel;
        // The chooser reads the synced local friends, and the asserts right after setting text
        // show its list updates at once, with no wait.
        assertEquals(2, vm.selectedFriends.size());
        // Only one of the two names contains this prefix, so the list shrinks to one row.
        vm.searchText.set("Car");
        assertEquals(1, vm.selectedFriends.size());
        imcore.Im.shot(chooser, "contacts-choose-friend");
        FriendSingleChooseItem item = vm.selectedFriends.get(0);
        // Clicking the row finishes the chooser with RESULT_OK and the friend's id under user_id.
        item.clickListener.onClick(null);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(carl.id, shadowOf(chooser).getResultIntent().getLongExtra("user_id", 0));

        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
        SearchFriendViewModel searchVm = (SearchFriendViewModel) search.viewModel;
        // The search screen filters by keyword the same way, synchronously, and its single match
        // must be bob.
        searchVm.keyword.set("Bo");
        assertEquals(1, searchVm.items.size());
        assertEquals(bob.id, searchVm.items.get(0).friendExtra.get().getUid());
        imcore.Im.shot(search, "contacts-search-friend");
    }

    @Test
    public void friendGroupsAreRenamedChosenAndDeleted() throws Exception {
        // Two groups are created on the server for the group list to show.
        long work = ContactsEndpoints.addTag(server.state, me.id, "工作");
        long gym = ContactsEndpoints.addTag(server.state, me.id, "健身");
        // Puts bob into the work group directly on the server before the sync, so the local copy
        // carries the tag.
        server.state.friend(me.id, bob.id).props.put("friendTagId", work);
        ContactsFlow.syncFriends(bob.id);
        // The fragment is hosted in a plain FragmentActivity; commitNow attaches it synchronously,
        // so its view model exists on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FriendGroupFragment fragment = new FriendGroupFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FriendGroupViewModel vm = (FriendGroupViewModel) fragment.viewModel;
        // Waits for the list to load; the count of three includes both groups created above.
        ContactsFlow.waitFor("three groups", () -> vm.groups.size() == 3);
        imcore.Im.shot(host, "contacts-friend-groups");

        // Opens the member list of the work group by its id under friendGroupId; bob is its only
        // member.
        FriendGroupFriendsActivity members = open(FriendGroupFriendsActivity.class, "friendGroupId", work);
        FriendGroupFriendsViewModel membersVm = (FriendGroupFriendsViewModel) members.viewModel;
        ContactsFlow.waitFor("Bob in the group", () -> membersVm.friends.size() == 1);
        assertEquals(bob.id, membersVm.friends.get(0).friendExtra.get().getUid());
        imcore.Im.shot(members, "contacts-friend-group-members");

        UserFriendGroupSelectActivity select = Robolectric.buildActivity(UserFriendGroupSelectActivity.class).setup().get();
        UserFriendGroupSelectViewModel selectVm = (UserFriendGroupSelectViewModel) select.viewModel;
        // waitFor retries the lambda until it returns a row, so the loop returns null while the
        // work row is absent or its selected count is not yet 1.
        FriendGroupSelectItemViewModel workRow = ContactsFlow.waitFor("the counted group", () -> {
            for (FriendGroupSelectItemViewModel row : selectVm.items) {
                if (row.group.get().getNid() == work && row.selectedCount.get() == 1) {
                    return row;
                }
            }
            return null;
        });
        // Marks the work row as chosen before confirming.
        workRow.toggleListener.onClick(null);
        imcore.Im.shot(select, "contacts-friend-group-select");
        selectVm.confirmClick.onClick(null);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The result carries the chosen ids as an ArrayList of Integer under data, so the long id
        // is cast to int; ArrayList.equals then compares element by element.
        assertEquals(new ArrayList<>(java.util.Collections.singletonList((int) work)),
                shadowOf(select).getResultIntent().getSerializableExtra("data"));

        // Runs the rename and delete dialog callbacks directly, each given the group entity found
        // in the fragment's list.
        new FriendGroupRenameCallback(fragment, group(vm, gym)).onConfirm("跑步");
        // group is looked up afresh on every poll, so the check does not rely on the old entity
        // object being updated in place.
        ContactsFlow.waitFor("the new name on the server and screen", () -> group(vm, gym) != null && "跑步".equals(group(vm, gym).getName()));
        new FriendGroupDeleteCallback(fragment, group(vm, work)).onConfirm();
        // Deleting the work group leaves two rows.
        ContactsFlow.waitFor("the group gone", () -> group(vm, work) == null && vm.groups.size() == 2);
        // After the delete, bob's local record falls back to tag id 0.
        ContactsFlow.waitFor("Bob back in the default group", () -> UserDaoImpl.getUser(bob.id).getFriendTagId() == 0);
    }

    /**
     * Finds the group entity with the given nid among the fragment's rows, skipping rows whose
     * group is not set. Returns null when none matches, which the callers use both as "not yet"
     * inside waitFor and as proof that a group is gone.
     */
    private static com.selmetix.imlib.db.entity.FriendGroupEntity group(FriendGroupViewModel vm, long nid) {
        for (FriendGroupItem item : vm.groups) {
            if (item.group.get() != null && item.group.get().getNid() == nid) {
                return item.group.get();
            }
        }
        return null;
    }

    @Test
    public void signatureIsSavedAndQrCodeLinksToMyProfile() throws Exception {
        // Loads my own profile into the local store so the sign and profile screens have a user to
        // show.
        ContactsFlow.syncMine();
        ChangeUserSignActivity signPage = Robolectric.buildActivity(ChangeUserSignActivity.class).setup().get();
        ChangeUserSignViewModel signVm = (ChangeUserSignViewModel) signPage.viewModel;
        signVm.sign.set("Hello there");
        imcore.Im.shot(signPage, "contacts-signature");
        // Saving closes the screen; the signature is then read from the server's user object.
        signVm.save.onClick(null);
        ContactsFlow.waitFor("the sign screen to close", signPage::isFinishing);
        // me is the server's own User object, so its props show the saved signature directly.
        assertEquals("Hello there", me.props.get("signature"));
        // A newly built profile screen must show the saved signature once it loads.
        MineProfileViewModel profile = (MineProfileViewModel) Robolectric.buildActivity(MineProfileActivity.class).setup().get().viewModel;
        ContactsFlow.waitFor("the signature shown", () -> profile.userProfile.get() != null
                && "Hello there".equals(profile.userProfile.get().getSignature()));

        UserQRCodeActivity qrPage = Robolectric.buildActivity(UserQRCodeActivity.class).setup().get();
        UserQRCodeViewModel qrVm = (UserQRCodeViewModel) qrPage.viewModel;
        // Waits until the view model has rendered the QR bitmap.
        Bitmap qr = ContactsFlow.waitFor("my QR code", qrVm.qrCode::get);
        imcore.Im.shot(qrPage, "contacts-my-qr");
        // Copies the bitmap's ARGB pixels with stride equal to the width, so the array holds width
        // × height values, for example 160000 for a 400 × 400 code.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing reads the pixels through a luminance source and a hybrid binarizer;
        // MultiFormatReader throws if it finds no code, which fails the test.
        String link = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text must equal the app link built for the current user's profile and also
        // contain me.id, tying the code to my own account.
        assertEquals(AppLinkHelper.getInstance().buildLink("user_profile", String.valueOf(UserSession.getCurrentUid())), link);
        assertTrue(link, link.contains("user_profile") && link.contains(String.valueOf(me.id)));
    }
}
