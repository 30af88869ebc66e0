/*
 * Checks the groups tab against groups the server already holds: one owned by the logged-in user,
 * and one owned by Bob that she is added to. The fragment is hosted in a bare FragmentActivity.
 * Its view model's sections are polled until both groups appear. A child click in the expandable
 * list must then start the group chat with that group's id.
 */
package groups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.GroupListBinding;

import com.lanbevan.group.GroupListFragment;
import com.lanbevan.group.vm.GroupListViewModel;
import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.selmetix.imlib.db.inner.GroupExtra;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;

import section.GroupSection;
import server.ChatServer;
import server.State;

/** Contacts' groups tab (/group/list): my groups synced from the server; a tap opens the group chat. */
@RunWith(RobolectricTestRunner.class)
public class GroupListTest {
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = GroupFlow.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsMyGroupsAndOpensTheChat() throws Exception {
        State.User me = GroupFlow.logIn(server, "alice01", "Alice");
        State.User bob = server.state.createUser("bob0001", "secret123", "Bob");
        State.Group mine = server.state.createGroup(me.id, "我的群");
        State.Group bobs = server.state.createGroup(bob.id, "Bob的群");
        // The member constructor is reached by reflection with setAccessible, and Alice is added
        // to Bob's group with 0 as its int argument.
        Constructor<State.Member> member = State.Member.class.getDeclaredConstructor(long.class, int.class);
        member.setAccessible(true);
        synchronized (bobs) {
            bobs.members.put(me.id, member.newInstance(me.id, 0));
        }

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupListFragment tab = new GroupListFragment();
        // commitNow attaches the fragment synchronously, so its view model can be read on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        GroupListViewModel model = (GroupListViewModel) tab.viewModel;
        // List group 0 holds Alice's own group and list group 2 the one she was added to. Each
        // must reach exactly one item before the checks run.
        GroupFlow.waitFor("both groups", () -> ((GroupSection) model.groups.get(0)).items.size() == 1
                && ((GroupSection) model.groups.get(2)).items.size() == 1);
        imcore.Im.shot(host, "groups-list");
        assertEquals("我的群", ((GroupExtra) ((GroupSection) model.groups.get(0)).items.get(0)).getName());
        assertEquals(bobs.id, ((GroupExtra) ((GroupSection) model.groups.get(2)).items.get(0)).getGid());

        ExpandableListView list = ((GroupListBinding) tab.binding).listView;
        // Converts the packed position of group 2, child 0 into the flat position that
        // performItemClick expects; the id passed is Bob's group id.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 0));
        list.performItemClick(list, flat, bobs.id);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KitGroupMessageActivity.class.getName(), opened.getComponent().getClassName());
        // The chat is opened with the group id as roomId; 0 is returned if the extra is missing.
        assertEquals(bobs.id, opened.getLongExtra("roomId", 0));
    }
}
