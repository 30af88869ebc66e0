/*
 * Shows that a friend group created through the groups tab is saved on the server and listed after
 * the default group. The fragment is hosted in a bare FragmentActivity, and the test waits for the
 * fragment's first server sync and a short settle time. It then walks the real menu: a long press
 * on a row, the popup entry, the name dialog and its confirm button. Screenshots record the menu,
 * the name dialog and the resulting list.
 */
package contacts;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FriendGroupListBinding;
import app.user.binding.FriendGroupItem;

import com.lanbevan.app.R;
import com.lanbevan.user.ui.fragment.FriendGroupFragment;
import com.lanbevan.user.vm.FriendGroupViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ChatServer;

/**
 * Friend groups tab: a group named in the create dialog (long press on a group, "添加分组") is made
 * on the server and listed after the default group "我的好友".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FriendGroupTest {

    private ChatServer server;

    @Before
    public void startServer() throws Exception {
        server = ContactsFlow.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void createdGroupIsListed() throws Exception {
        ContactsFlow.logIn(server, server.state.createUser("erin01", "secret123", "Erin"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FriendGroupFragment fragment = new FriendGroupFragment();
        // commitNow attaches the fragment at once, so its view model and binding exist on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FriendGroupViewModel vm = (FriendGroupViewModel) fragment.viewModel;
        // The tab first syncs the groups from the server (which replaces the stored ones); let it finish.
        ContactsFlow.waitFor("the group sync", () -> server.log.contains("GET /api/user/friendTags"));
        // A fixed two-second pause on the wall clock, polled through waitFor. It stops a sync
        // reply still in flight from replacing the list after the group is created.
        long settle = System.currentTimeMillis() + 2000;
        ContactsFlow.waitFor("the sync to settle", () -> System.currentTimeMillis() > settle);

        // Long press on the default group, "添加分组" in the pop, the name in the dialog, "确认".
        RecyclerView list = ((FriendGroupListBinding) fragment.binding).recyclerView;
        // Rows appear only after the adapter lays out, and row 0 is the default group.
        View row = ContactsFlow.waitFor("the default group row", () -> list.getChildCount() > 0 ? list.getChildAt(0) : null);
        row.performLongClick();
        imcore.Im.shot(host, "contacts-friend-group-menu");
        // The popup entry is found by its shown text under the window's decor view rather than by
        // an id.
        ContactsFlow.waitFor("the 添加分组 entry", () -> ContactsFlow.withText(host.getWindow().getDecorView(), "添加分组")).performClick();
        // The newest dialog after the tap is the name dialog.
        Dialog dialog = ContactsFlow.waitFor("the name dialog", ShadowDialog::getLatestDialog);
        ((EditText) dialog.findViewById(R.id.wind_dialog_input_et)).setText("同事");
        imcore.Im.shot(host, "contacts-friend-group-name");
        dialog.findViewById(R.id.wind_dialog_input_ok).performClick();
        // The created group is recognised by a nonzero nid. The default group must carry nid 0 for
        // this probe to skip it, so it returns the new group's name once that group is listed.
        String name = ContactsFlow.waitFor("the new group", () -> {
            for (FriendGroupItem item : vm.groups) {
                if (item.group.get() != null && item.group.get().getNid() != 0) {
                    return item.group.get().getName();
                }
            }
            return null;
        });
        assertEquals("同事", name);
        imcore.Im.shot(host, "contacts-friend-group-created");
        // Index 0 stays the default group, so the new one is listed after it.
        assertEquals("我的好友", vm.groups.get(0).group.get().getName());
    }
}
