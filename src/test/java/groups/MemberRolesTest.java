/*
 * Exercises the owner's actions on a member through the same listener that the member list's
 * bottom menu uses. groupWithBobAs builds a fresh server, owner and group for each test and fixes
 * Bob's starting role. onBob opens the member list and applies one action to Bob's row. Each test
 * then checks both the server's member record and the device store, and the mute tests also open
 * the muted-members screen. The transfer test uses a separate screen and its confirm action.
 */
package groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.group.action.BannedMemberItem;
import app.group.action.GroupMemberItem;
import app.group.action.TransferOwnerAction;

import com.lanbevan.group.ui.GroupMemberBannedListActivity;
import com.lanbevan.group.ui.GroupMemberListActivity;
import com.lanbevan.group.ui.GroupTranslateOwnerActivity;
import com.lanbevan.group.vm.GroupMemberBannedListViewModel;
import com.lanbevan.group.vm.GroupMemberListViewModel;
import com.lanbevan.group.vm.GroupTranslateOwnerViewModel;
import com.lanbevan.group.widget.GroupMemberBottomPop.MemberAction;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import group.GroupMemberActionListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import role.GroupRole;
import server.ChatServer;
import server.GroupsEndpoints;
import server.State;

/**
 * The owner's member actions: make Bob an admin and undo it, mute him from the member list and
 * lift the mute on the muted list (/v26/group/member/banned/list), hand the group to an admin
 * (/v27/group/translate/owner).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberRolesTest {
    private ChatServer server;
    private State.User me;
    private State.User bob;
    private State.Group group;

    /**
     * bobRole goes to makeGroup unchanged. The tests pass 3 for an ordinary member and 2 for the
     * transfer case, where the screen offers Bob as an admin.
     */
    private void groupWithBobAs(int bobRole) throws Exception {
        server = GroupFlow.start();
        me = GroupFlow.logIn(server, "owner01", "Owner");
        bob = server.state.createUser("bob0001", "secret123", "Bob");
        group = GroupsEndpoints.makeGroup(server.state, me.id, "球队", bob.id, bobRole);
        GroupFlow.storeGroup(group.id, bob.id);
    }

    /** Runs what a row of the member's bottom menu runs. */
    private GroupMemberListActivity onBob(MemberAction action) {
        GroupMemberListActivity list = Robolectric.buildActivity(GroupMemberListActivity.class,
                GroupFlow.with(GroupMemberListActivity.class, "gid", group.id)).setup().get();
        // Every item is scanned and the action runs once per row whose uid is Bob's, so a
        // duplicate row would run it twice.
        for (GroupMemberItem item : ((GroupMemberListViewModel) list.viewModel).items) {
            GroupMemberExtra member = item.member.get();
            if (member.getUid() == bob.id) {
                new GroupMemberActionListener(list, member).onActionClick(action);
            }
        }
        // The activity is returned so that callers can watch its list redraw after the action.
        return list;
    }

    /**
     * Reads the role from the device store; this throws if Bob's row has already been removed.
     */
    private int bobsStoredRole() {
        return GroupMemberDaoImpl.getGroupMemberExtra(group.id, bob.id).getGroupRole();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void ownerSetsAndUnsetsAdmin() throws Exception {
        groupWithBobAs(3);
        // This long-click only opens Bob's bottom menu for the screenshot. The action itself runs
        // through onBob on a fresh list screen.
        GroupMemberListActivity menu = Robolectric.buildActivity(GroupMemberListActivity.class,
                GroupFlow.with(GroupMemberListActivity.class, "gid", group.id)).setup().get();
        ((GroupMemberListViewModel) menu.viewModel).items.stream().filter(i -> i.member.get().getUid() == bob.id)
                .findFirst().get().longClickListener.onLongClick(null);
        imcore.Im.shot(menu, "groups-member-actions");
        GroupMemberListActivity list = onBob(MemberAction.SetAdmin);
        // The stored role is compared against the GroupRole codes, while the server record is
        // checked against raw numbers below.
        GroupFlow.waitFor("bob stored as admin", () -> bobsStoredRole() == GroupRole.Admin.getRole());
        // The wait passes once any row shows the admin role; in this group Bob is the only member
        // who could.
        GroupFlow.waitFor("the list redrawn", () -> ((GroupMemberListViewModel) list.viewModel).items.stream()
                .anyMatch(i -> i.member.get().getGroupRole() == GroupRole.Admin.getRole()));
        imcore.Im.shot(list, "groups-members");
        // On the server, Bob's role is 1 after being made admin and 0 after the admin role is
        // taken away.
        assertEquals(1, group.members.get(bob.id).role);

        onBob(MemberAction.CancelAdmin);
        GroupFlow.waitFor("bob stored as member", () -> bobsStoredRole() == GroupRole.Member.getRole());
        assertEquals(0, group.members.get(bob.id).role);
    }

    @Test
    public void mutedMemberIsListedAndReleased() throws Exception {
        groupWithBobAs(3);
        // The mute action opens a dialog listing durations instead of muting directly.
        onBob(MemberAction.ForbidSpeck);
        ListView durations = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the third entry, position 2 with id 2. The test expects the server to store
        // exactly the end value below for that choice.
        durations.performItemClick(durations.getAdapter().getView(2, null, durations), 2, 2);
        GroupFlow.waitFor("bob muted for good", () -> group.members.get(bob.id).forbidSpeakEnd == 32503651200000L);

        GroupMemberBannedListActivity banned = Robolectric.buildActivity(GroupMemberBannedListActivity.class,
                GroupFlow.with(GroupMemberBannedListActivity.class, "roomId", group.id)).setup().get();
        GroupMemberBannedListViewModel vm = (GroupMemberBannedListViewModel) banned.viewModel;
        // Bob's mute makes him the only row.
        assertEquals(1, vm.bannedMembers.size());
        ((BannedMemberItem) vm.bannedMembers.get(0)).clickListener.onClick(null);

        // Tapping the row lifts the mute, and the view model drops the row once the call returns.
        GroupFlow.waitFor("the row gone", vm.bannedMembers::isEmpty);
        // The server resets the end to 0, and the local banned query is empty as well.
        assertEquals(0, group.members.get(bob.id).forbidSpeakEnd);
        assertTrue(GroupMemberDaoImpl.getGroupMemberBannedExtra(group.id).isEmpty());
    }

    @Test
    public void oneHourMuteEndsInAnHour() throws Exception {
        groupWithBobAs(3);
        GroupMemberListActivity list = onBob(MemberAction.ForbidSpeck);
        imcore.Im.shot(list, "groups-mute-durations");
        ListView durations = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 0 is the first duration, which the test name and the one-hour check below tie
        // to an hour.
        durations.performItemClick(durations.getAdapter().getView(0, null, durations), 0, 0);
        GroupFlow.waitFor("bob muted", () -> group.members.get(bob.id).forbidSpeakEnd > 0);
        GroupFlow.waitFor("the stored mute", () -> GroupMemberDaoImpl.getGroupMemberExtra(group.id, bob.id).isForbidSpeak());

        GroupMemberBannedListActivity banned = Robolectric.buildActivity(GroupMemberBannedListActivity.class,
                GroupFlow.with(GroupMemberBannedListActivity.class, "roomId", group.id)).setup().get();
        GroupMemberBannedListViewModel vm = (GroupMemberBannedListViewModel) banned.viewModel;
        // The end time is read from the banned-list row, so it reflects what the device stored.
        long end = ((BannedMemberItem) vm.bannedMembers.get(0)).member.get().getForbidSpeakEnd();
        long inAnHour = System.currentTimeMillis() + 3_600_000L;
        // A minute of slack covers the gap between the server stamping the end and this clock
        // read. For example, an end stamped 4 s earlier gives a difference of about 4,000 ms, well
        // under 60,000.
        assertTrue("ends " + end, Math.abs(end - inAnHour) < 60_000L);
        imcore.Im.shot(banned, "groups-banned-list");
    }

    @Test
    public void ownerHandsGroupToAdmin() throws Exception {
        groupWithBobAs(2);
        GroupTranslateOwnerActivity activity = Robolectric.buildActivity(GroupTranslateOwnerActivity.class,
                GroupFlow.with(GroupTranslateOwnerActivity.class, "roomId", group.id)).setup().get();
        GroupTranslateOwnerViewModel vm = (GroupTranslateOwnerViewModel) activity.viewModel;
        // Only Bob is offered as a new owner; the current owner is not listed.
        assertEquals("admins are offered", 1, vm.items.size());
        imcore.Im.shot(activity, "groups-transfer-owner");

        // What the confirm dialog's OK button runs.
        new TransferOwnerAction(vm, vm.items.get(0).selectedMember.get()).onConfirm();

        GroupFlow.waitFor("bob stored as owner", () -> bobsStoredRole() == GroupRole.Owner.getRole());
        // The server moves ownership to Bob and drops me to role 0.
        assertEquals(bob.id, group.ownerId);
        assertEquals(0, group.members.get(me.id).role);
    }
}
