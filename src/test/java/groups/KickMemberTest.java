/*
 * Checks that a group owner can remove a member from the kick screen. setUp starts a local chat
 * server, logs in as the owner, creates Bob and a group holding him, and writes that group to the
 * device store. The test selects Bob, runs the confirm action, and then waits for three results:
 * the server drops him, the local store drops him, and a sync item is queued for him. tearDown
 * stops the server after each test.
 */
package groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import app.group.action.KickMemberAction;
import app.group.action.KickUserItem;

import com.lanbevan.group.ui.GroupKickUserActivity;
import com.lanbevan.group.vm.GroupKickUserViewModel;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ChatServer;
import server.GroupsEndpoints;
import server.State;

/**
 * Remove a member from a group I own (/group/member/kick/): only members below me are offered;
 * the server, the removed member's sync queue and my stored members follow.
 */
@RunWith(RobolectricTestRunner.class)
public class KickMemberTest {
    private ChatServer server;
    private State.User me;
    private State.User bob;
    private State.Group group;

    @Before
    public void setUp() throws Exception {
        server = GroupFlow.start();
        me = GroupFlow.logIn(server, "owner01", "Owner");
        bob = server.state.createUser("bob0001", "secret123", "Bob");
        // Bob joins with role argument 3, the value the group tests pass for a member who ranks
        // below the owner.
        group = GroupsEndpoints.makeGroup(server.state, me.id, "读书会", bob.id, 3);
        // Bob's membership row is stored before any screen opens, so the later wait for it to turn
        // null proves a real removal and cannot pass trivially.
        GroupFlow.storeGroup(group.id, bob.id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void removedMemberLeaves() throws Exception {
        GroupKickUserActivity activity = Robolectric.buildActivity(GroupKickUserActivity.class,
                GroupFlow.with(GroupKickUserActivity.class, "gid", group.id)).setup().get();
        GroupKickUserViewModel vm = (GroupKickUserViewModel) activity.viewModel;
        // The owner is not offered, so Bob is the single item.
        assertEquals("only members below me are offered", 1, vm.members.size());
        ((KickUserItem) vm.members.get(0)).clickListener.onClick(null);
        // The screenshot is taken after the pick, so it records the selected state.
        imcore.Im.shot(activity, "groups-kick");

        // What the confirm dialog's OK button runs.
        new KickMemberAction(vm, vm.getSelectedUserIds()).onConfirm();

        // waitFor polls the lambda until it holds, so the asynchronous server call has time to
        // land before the next check.
        GroupFlow.waitFor("bob out of the group", () -> !group.members.containsKey(bob.id));
        GroupFlow.waitFor("bob removed locally", () -> GroupMemberDaoImpl.getGroupMemberExtra(group.id, bob.id) == null);
        // Repeats the condition waited on above as a plain assertion, so a failure reports here
        // and not as a timeout.
        assertNull(GroupMemberDaoImpl.getGroupMemberExtra(group.id, bob.id));
        // A non-empty pending list for Bob means the server queued a sync item telling him of the
        // removal.
        assertTrue("bob is told through sync", !server.state.pending(bob.id, 100).isEmpty());
    }
}
