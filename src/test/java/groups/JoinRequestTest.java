/*
 * Walks a join request through three sessions on one device. As owner, the test turns on
 * verification from the manager screen and waits until both the stored group and the server's
 * settings show it. As Bob, it submits a reason and checks that he is not yet a member while the
 * owner has pending sync. Back as owner, it waits for the request list, accepts the single
 * request, and waits until Bob is a member and the list is empty.
 */
package groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.databinding.GroupRequestJoinDescBinding2;
import app.databinding.GroupSettingsBinding;

import com.lanbevan.group.ui.GroupManagerActivity;
import com.lanbevan.group.ui.GroupMemberRequestActivity;
import com.lanbevan.group.ui.GroupRequestJoinDescActivity;
import com.lanbevan.group.vm.GroupMemberRequestViewModel;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ChatServer;
import server.GroupsEndpoints;
import server.State;

/**
 * The owner turns on join verification (/group/profile/manager); Bob asks to join with a reason
 * (/v34/group/join/request/desc); the owner accepts on /v32/group/member/request and Bob is in.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinRequestTest {
    private ChatServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestIsAcceptedByOwner() throws Exception {
        // The server is started inside the test rather than in a setup method, so tearDown only
        // stops it.
        server = GroupFlow.start();
        State.User bob = server.state.createUser("bob0001", "secret123", "Bob");
        // Bob and Ann are only created; logIn makes the owner the device's session.
        State.User me = GroupFlow.logIn(server, "owner01", "Owner");
        State.User ann = server.state.createUser("ann0001", "secret123", "Ann");
        State.Group group = GroupsEndpoints.makeGroup(server.state, me.id, "读书会", ann.id, 3);
        // Ann is the other member the group starts with; storing the group puts it on the device
        // for the manager screen.
        GroupFlow.storeGroup(group.id, ann.id);

        GroupManagerActivity manager = Robolectric.buildActivity(GroupManagerActivity.class,
                GroupFlow.with(GroupManagerActivity.class, "gid", group.id)).setup().get();
        GroupSettingsBinding settings = (GroupSettingsBinding) manager.binding;
        // setPressed comes before setChecked, as it would during a tap.
        settings.switchVerify.setPressed(true);
        settings.switchVerify.setChecked(true);
        GroupFlow.waitFor("the stored rule", () -> GroupDaoImpl.getGroupEntity(group.id).isVerifyJoinRequest());
        // The server keeps the rule as a Boolean under verifyJoinRequest in the group's settings
        // map.
        assertEquals(Boolean.TRUE, group.settings.get("verifyJoinRequest"));

        GroupFlow.switchTo(server, bob);
        // This screen reads the id from the groupId extra, not gid like the others.
        GroupRequestJoinDescActivity ask = Robolectric.buildActivity(GroupRequestJoinDescActivity.class,
                GroupFlow.with(GroupRequestJoinDescActivity.class, "groupId", group.id)).setup().get();
        GroupRequestJoinDescBinding2 page = (GroupRequestJoinDescBinding2) ask.binding;
        page.descEditText.setText("我是Ann的同学");
        imcore.Im.shot(ask, "groups-join-ask");
        page.submitButton.performClick();
        GroupFlow.waitFor("the request sent", ask::isFinishing);
        // With verification on, the request leaves Bob outside the group until a manager acts.
        assertFalse("bob waits for a manager", group.members.containsKey(bob.id));
        assertFalse("the owner is told through sync", server.state.pending(me.id, 100).isEmpty());

        GroupFlow.switchTo(server, me);
        GroupMemberRequestActivity review = Robolectric.buildActivity(GroupMemberRequestActivity.class).setup().get();
        GroupMemberRequestViewModel vm = (GroupMemberRequestViewModel) review.viewModel;
        // The request reaches the owner through sync, so the list is polled until it holds exactly
        // one entry.
        GroupFlow.waitFor("the request listed", () -> vm.requests.size() == 1);
        assertEquals("我是Ann的同学", vm.requests.get(0).request.get().getMessage());
        imcore.Im.shot(review, "groups-join-requests");
        vm.requests.get(0).acceptListener.onClick(null);

        GroupFlow.waitFor("bob in the group", () -> group.members.containsKey(bob.id));
        // Accepting also removes the row from the list.
        GroupFlow.waitFor("the row gone", vm.requests::isEmpty);
        // Bob gets pending sync entries for the acceptance.
        assertTrue(server.state.pending(bob.id, 100).size() > 0);
    }
}
