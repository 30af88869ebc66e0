package groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.group.action.InviteFriendItem;
import app.group.action.KickMemberAction;
import app.group.action.KickUserItem;

import com.lanbevan.group.ui.GroupInviteFriendActivity;
import com.lanbevan.group.ui.GroupKickUserActivity;
import com.lanbevan.group.ui.GroupProfileActivity;
import com.lanbevan.group.vm.GroupInviteFriendViewModel;
import com.lanbevan.group.vm.GroupKickUserViewModel;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.UserEntity;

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
 * Members of a group I own: invite a friend (/group/member/invite/friends) and remove a member
 * (/group/member/kick/); the server, the other members' sync queues and my stored members follow.
 */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {
    private ChatServer server;
    private State.User me;
    private State.User bob;
    private State.Group group;

    @Before
    public void setUp() throws Exception {
        server = GroupFlow.start();
        me = GroupFlow.logIn(server, "owner01", "Owner");
        bob = server.state.createUser("bob0001", "secret123", "Bob");
        group = GroupsEndpoints.makeGroup(server.state, me.id, "读书会", bob.id, 3);
        // The profile screen stores the group and its members, as opening it from the chat does.
        Activity profile = Robolectric.buildActivity(GroupProfileActivity.class,
                GroupFlow.with(GroupProfileActivity.class, "gid", group.id)).setup().get();
        GroupFlow.waitFor("stored members", () -> GroupMemberDaoImpl.getGroupMemberExtra(group.id, bob.id));
        profile.finish();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void invitedFriendJoins() throws Exception {
        State.User carol = server.state.createUser("carol01", "secret123", "Carol");
        server.state.befriend(me.id, carol.id);
        UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(carol.id).withName("Carol")
                .withLatin("carol").withAccount("carol01").build(), 0);
        UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                .withUid(carol.id).withRelation(2).withLoginId(me.id).build());

        GroupInviteFriendActivity activity = Robolectric.buildActivity(GroupInviteFriendActivity.class,
                GroupFlow.with(GroupInviteFriendActivity.class, "gid", group.id)).setup().get();
        GroupInviteFriendViewModel vm = (GroupInviteFriendViewModel) activity.viewModel;
        InviteFriendItem carolRow = null;
        for (Object o : vm.friends) {
            if (((InviteFriendItem) o).friend.get().getUid() == carol.id) {
                carolRow = (InviteFriendItem) o;
            }
        }
        carolRow.selected.set(true);
        vm.inviteClickListener.onClick(null);

        GroupFlow.waitFor("carol in the group", () -> group.members.containsKey(carol.id));
        GroupFlow.waitFor("carol stored as member", () -> GroupMemberDaoImpl.getGroupMemberExtra(group.id, carol.id));
        assertFalse("bob is told through sync", server.state.pending(bob.id, 100).isEmpty());
    }

    @Test
    public void removedMemberLeaves() throws Exception {
        GroupKickUserActivity activity = Robolectric.buildActivity(GroupKickUserActivity.class,
                GroupFlow.with(GroupKickUserActivity.class, "gid", group.id)).setup().get();
        GroupKickUserViewModel vm = (GroupKickUserViewModel) activity.viewModel;
        assertEquals("only members below me are offered", 1, vm.members.size());
        ((KickUserItem) vm.members.get(0)).selected.set(true);

        // What the confirm dialog's OK button runs.
        new KickMemberAction(vm, vm.getSelectedUserIds()).onConfirm();

        GroupFlow.waitFor("bob out of the group", () -> !group.members.containsKey(bob.id));
        GroupFlow.waitFor("bob removed locally", () -> GroupMemberDaoImpl.getGroupMemberExtra(group.id, bob.id) == null);
        assertNull(GroupMemberDaoImpl.getGroupMemberExtra(group.id, bob.id));
        assertTrue("bob is told through sync", !server.state.pending(bob.id, 100).isEmpty());
    }
}
