/*
 * Drives the create-group screen as a freshly logged-in owner, against a server started for each
 * test. The first test types a name and taps submit. It then waits in turn for the group on the
 * server, for the app's stored copy with the owner role, and for the screen to finish. The second
 * test taps submit with the name left empty, expects the refusal toast and checks that the
 * server's group map is still empty.
 */
package groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.databinding.CreateGroupBinding2;

import com.lanbevan.group.ui.CreateGroupActivity;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.inner.GroupExtra;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import role.GroupRole;
import server.ChatServer;
import server.State;

/**
 * Create a group on /create/group/kit: the server makes me its owner, the app stores it and the
 * screen closes; an empty name sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest {
    private ChatServer server;
    private State.User me;

    @Before
    public void setUp() throws Exception {
        server = GroupFlow.start();
        me = GroupFlow.logIn(server, "owner01", "Owner");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void createdGroupIsMineAndStored() throws Exception {
        CreateGroupActivity activity = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        CreateGroupBinding2 page = (CreateGroupBinding2) activity.binding;

        page.nameEditText.setText("周末爬山");
        imcore.Im.shot(activity, "groups-create");
        page.submitText.performClick();

        // Finds the group by name among all server groups; the name is unique because this test
        // creates only one group.
        State.Group group = GroupFlow.waitFor("the group on the server", () ->
                server.state.groups.values().stream().filter(g -> g.name.equals("周末爬山")).findFirst().orElse(null));
        assertEquals(me.id, group.ownerId);
        GroupExtra stored = GroupFlow.waitFor("the stored group", () -> GroupDaoImpl.getGroupEntity(group.id));
        assertEquals("周末爬山", stored.getName());
        // The stored copy must carry GroupRole.Owner's role value, not just the matching owner id
        // on the server.
        assertEquals(GroupRole.Owner.getRole(), stored.getRole());
        assertTrue(GroupFlow.waitFor("the screen to close", activity::isFinishing));
    }

    @Test
    public void emptyNameIsRefusedWithoutARequest() throws Exception {
        CreateGroupActivity activity = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        ((CreateGroupBinding2) activity.binding).submitText.performClick();

        assertEquals("群名称为空", GroupFlow.waitFor("a toast", ShadowToast::getTextOfLatestToast));
        // An empty group map shows the refusal came before any request could create a group.
        assertTrue(server.state.groups.isEmpty());
    }
}
