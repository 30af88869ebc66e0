/*
 * Has the owner of a group that already contains Bob invite Carol, a friend created for this test.
 * Carol is made a friend on the server and also inserted into the local user and friend-relation
 * tables, so she exists on the device too. The test toggles her row and taps invite. It then waits
 * for her membership on the server and in the stored members, and finally checks that Bob has
 * pending sync entries.
 */
package groups;

import static org.junit.Assert.assertFalse;


import app.group.action.InviteFriendItem;

import com.lanbevan.group.ui.GroupInviteFriendActivity;
import com.lanbevan.group.vm.GroupInviteFriendViewModel;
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
 * Invite a friend into a group I own (/group/member/invite/friends): the server adds them, the
 * other members hear of it through sync and my stored members follow.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {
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
        GroupFlow.storeGroup(group.id, bob.id);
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
        // The relation row ties Carol to the logged-in user's id through withLoginId.
        UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                .withUid(carol.id).withRelation(2).withLoginId(me.id).build());

        GroupInviteFriendActivity activity = Robolectric.buildActivity(GroupInviteFriendActivity.class,
                GroupFlow.with(GroupInviteFriendActivity.class, "gid", group.id)).setup().get();
        GroupInviteFriendViewModel vm = (GroupInviteFriendViewModel) activity.viewModel;
        // Scans every row and keeps the one for Carol; the loop does not stop early, so a later
        // duplicate would win.
        InviteFriendItem carolRow = null;
        for (Object o : vm.friends) {
            if (((InviteFriendItem) o).friend.get().getUid() == carol.id) {
                carolRow = (InviteFriendItem) o;
            }
        }
        // Toggles Carol into the selection that the invite button then submits.
        carolRow.toggleListener.onClick(null);
        imcore.Im.shot(activity, "groups-invite");
        vm.inviteClickListener.onClick(null);

        // The server's member map comes first, then the local member row, which follows once the
        // server has added her.
        GroupFlow.waitFor("carol in the group", () -> group.members.containsKey(carol.id));
        GroupFlow.waitFor("carol stored as member", () -> GroupMemberDaoImpl.getGroupMemberExtra(group.id, carol.id));
        assertFalse("bob is told through sync", server.state.pending(bob.id, 100).isEmpty());
    }
}
