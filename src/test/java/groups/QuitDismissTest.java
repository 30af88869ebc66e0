/*
 * Drives the quit and dismiss actions of the group profile screen against a local server. Each
 * test builds its own group, and profile opens the screen, waits until my membership has loaded
 * and takes a screenshot. A member's quit is checked on the server, in the device store and in the
 * owner's sync queue. The owner's dismiss removes the group in both places and queues sync for
 * Bob. An owner who tries to quit gets a refusal toast and stays in the group.
 */
package groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.group.action.DismissGroupConfirm;
import app.group.action.QuitGroupConfirm;

import com.lanbevan.group.ui.GroupProfileActivity;
import com.lanbevan.group.vm.GroupProfileViewModel;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ChatServer;
import server.GroupsEndpoints;
import server.State;

/**
 * Leaving a group from its profile (/group/profile/): a member quits, the owner dismisses; the
 * owner cannot quit (the server refuses and the screen shows why).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuitDismissTest {
    private ChatServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits for memberExtra before returning, so the confirm actions run only after my membership
     * is known, and the screenshot shows the loaded profile.
     */
    private GroupProfileViewModel profile(State.Group group, String shot) throws Exception {
        GroupProfileActivity activity = Robolectric.buildActivity(GroupProfileActivity.class,
                GroupFlow.with(GroupProfileActivity.class, "gid", group.id)).setup().get();
        GroupProfileViewModel vm = (GroupProfileViewModel) activity.viewModel;
        GroupFlow.waitFor("my membership", vm.memberExtra::get);
        imcore.Im.shot(activity, shot);
        return vm;
    }

    @Test
    public void memberQuits() throws Exception {
        server = GroupFlow.start();
        State.User owner = server.state.createUser("owner01", "secret123", "Owner");
        State.User me = GroupFlow.logIn(server, "member1", "Member");
        State.Group group = GroupsEndpoints.makeGroup(server.state, owner.id, "邻居", me.id, 3);
        GroupProfileViewModel vm = profile(group, "groups-profile-member");

        new QuitGroupConfirm(vm).onConfirm();

        // The server must remove me first, and then the local row must be gone too.
        GroupFlow.waitFor("me out of the group", () -> !group.members.containsKey(me.id));
        GroupFlow.waitFor("my membership removed", () -> GroupMemberDaoImpl.getGroupMemberExtra(group.id, me.id) == null);
        // The owner's queue receives a sync item about my departure.
        assertFalse("the owner is told through sync", server.state.pending(owner.id, 100).isEmpty());
    }

    @Test
    public void ownerDismisses() throws Exception {
        server = GroupFlow.start();
        State.User me = GroupFlow.logIn(server, "owner01", "Owner");
        State.User bob = server.state.createUser("bob0001", "secret123", "Bob");
        State.Group group = GroupsEndpoints.makeGroup(server.state, me.id, "邻居", bob.id, 3);
        GroupProfileViewModel vm = profile(group, "groups-profile-dismiss");

        new DismissGroupConfirm(vm).onConfirm();

        // Dismissing removes the group from the server's map entirely, not only its members.
        GroupFlow.waitFor("the group gone", () -> !server.state.groups.containsKey(group.id));
        // The device store drops its copy of the group as well.
        GroupFlow.waitFor("the stored group gone", () -> GroupDaoImpl.getGroupEntity(group.id) == null);
        assertFalse("bob is told through sync", server.state.pending(bob.id, 100).isEmpty());
    }

    @Test
    public void ownerCannotQuit() throws Exception {
        server = GroupFlow.start();
        State.User me = GroupFlow.logIn(server, "owner01", "Owner");
        State.Group group = GroupsEndpoints.makeGroup(server.state, me.id, "邻居");
        GroupProfileViewModel vm = profile(group, "groups-profile-alone");

        new QuitGroupConfirm(vm).onConfirm();

        // The toast shows the server's refusal text.
        assertEquals("群主不能退出群聊, 请先转让群主或解散群聊", GroupFlow.waitFor("a toast", ShadowToast::getTextOfLatestToast));
        // The refusal leaves my membership on the server unchanged.
        assertTrue(group.members.containsKey(me.id));
    }
}
