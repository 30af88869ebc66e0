/*
 * Exercises the group chat screen against a fresh server where the owner, logged in on the device,
 * shares a group with one member who is added straight into the server's state. Sent texts are
 * checked both in the member's server queue and in the screen's view model. A withdrawn text is
 * driven through the long-press menu and the confirm dialog, and the mute rule is checked on the
 * view model alone.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.GroupChatBindingBase;
import app.databinding.MessageGroupItemBindingImpl;
import app.databinding.MessageRecallBinding;

import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.lanbevan.message.vm.GMessageViewModel;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupRelationDaoImpl;
import com.selmetix.imlib.db.entity.GroupEntity;
import com.selmetix.imlib.db.entity.GroupRelationEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import server.ChatServer;
import server.State;

/**
 * Group chat (/message/group/): a text typed and sent on the screen reaches the other members'
 * queues and shows in the chat; the mute state decides who may send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GroupChatTest {
    private ChatServer server;
    private State.User me;
    private State.User other;
    private State.Group group;

    @Before
    public void setUp() throws Exception {
        server = ChatFlow.start();
        me = ChatFlow.user(server, "owner01", "Owner");
        other = ChatFlow.user(server, "member1", "Member");
        group = server.state.createGroup(me.id, "读书会");
        // The member joins with role 0 through ChatFlow.join; nothing about the group is written
        // to the local store here.
        ChatFlow.join(group, other.id);
        ChatFlow.logIn(server, me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void textReachesTheOtherMembers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KitGroupMessageActivity.class)
                .putExtra("roomId", group.id);
        KitGroupMessageActivity activity = Robolectric.buildActivity(KitGroupMessageActivity.class, intent).setup().get();
        GroupChatBindingBase page = (GroupChatBindingBase) activity.binding;

        page.messageEdit.setText("今晚八点开始");
        page.inputActionView.performClick();

        // Searches up to 1000 of the member's queued entries for a group entry whose body contains
        // the text.
        Map<String, Object> message = ChatFlow.waitFor("the group message", () -> {
            for (State.Queued q : server.state.pending(other.id, 1000)) {
                if (q.group && String.valueOf(q.message.get("body")).contains("今晚八点开始")) {
                    return q.message;
                }
            }
            return null;
        });
        // groupId may come back as any Number type, so it is compared as a long.
        assertEquals(group.id, ((Number) message.get("groupId")).longValue());
        // The sender's own queue must hold no group entries, so the message goes only to the other
        // members.
        assertTrue(server.state.pending(me.id, 1000).stream().noneMatch(q -> q.group));
        GMessageViewModel viewModel = (GMessageViewModel) activity.viewModel;
        ChatFlow.waitFor("the text in the group chat", () -> viewModel.messageItems.stream()
                .anyMatch(i -> i.getExtra() != null && String.valueOf(i.getExtra().getContent()).contains("今晚八点开始")));
        imcore.Im.shot(activity, "chat-group-text");
    }

    /** Opened straight from the list, the chat stores the members, so rows can show who wrote. */
    @Test
    public void openedChatStoresTheMembersByName() throws Exception {
        Robolectric.buildActivity(KitGroupMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                KitGroupMessageActivity.class).putExtra("roomId", group.id)).setup();
        ChatFlow.waitFor("the other member by name", () -> GroupMemberDaoImpl.getGroupMemberExtraNotContains(group.id, me.id)
                .stream().anyMatch(m -> "Member".equals(m.getName())));
    }

    /** My text, withdrawn through its long-press menu, comes back as a recall row whose re-edit tip puts the text into the input. */
    @Test
    public void reEditTipPutsTheWithdrawnTextBack() throws Exception {
        GroupDaoImpl.insertGroup(GroupEntity.GroupEntityBuilder.aGroupEntity().withGid(group.id).withName("读书会").build());
        GroupRelationDaoImpl.insertGroupRelationsRx(Collections.singletonList(GroupRelationEntity.GroupRelationEntityBuilder
                .aGroupRelationEntity().withGid(group.id).withRole(1).withLoginId(me.id).build())).blockingAwait(); // I own it, as sync leaves it
        KitGroupMessageActivity activity = Robolectric.buildActivity(KitGroupMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                KitGroupMessageActivity.class).putExtra("roomId", group.id)).setup().get();
        GroupChatBindingBase page = (GroupChatBindingBase) activity.binding;
        GMessageViewModel viewModel = (GMessageViewModel) activity.viewModel;
        // Waits for the view model to load the group stored above before any text is sent.
        ChatFlow.waitFor("the group with my role", () -> viewModel.groupExtra.get() != null);
        page.messageEdit.setText("写错了");
        page.inputActionView.performClick();

        // drawn lays out the list until a group message row is bound; the long-click on its title
        // must be handled.
        assertTrue(ChatFlow.drawn(page.recyclerView, MessageGroupItemBindingImpl.class).titleText.performLongClick());
        // The long-press menu is taken to be the last child of the window's decor view, and its 撤回
        // entry is found by its text and clicked.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ArrayList<View> entries = new ArrayList<>();
        ((BottomPopupView) decor.getChildAt(decor.getChildCount() - 1)).findViewsWithText(entries, "撤回", View.FIND_VIEWS_WITH_TEXT);
        entries.get(0).performClick();
        // The withdraw asks for confirmation in a dialog, and its OK button completes it.
        ShadowDialog.getLatestDialog().findViewById(com.lanbevan.wind.R.id.wind_dialog_comm_ok).performClick();

        // The withdrawn message is redrawn as a recall row whose action reads 重新编辑. Tapping it
        // must put the text back into the input.
        MessageRecallBinding row = ChatFlow.drawn(page.recyclerView, MessageRecallBinding.class);
        assertEquals("重新编辑", row.actionText.getText().toString());
        row.actionText.performClick();
        assertEquals("写错了", page.messageEdit.getText().toString());
    }

    @Test
    public void muteRules() {
        // Built without a screen, so nothing is loaded and the default end value means not muted.
        GMessageViewModel viewModel = new GMessageViewModel(RuntimeEnvironment.getApplication());
        assertFalse(viewModel.isMuted());
        // GROUP_MUTED mutes the whole group. An end time 60 seconds in the future also mutes, and
        // one 60 seconds in the past does not.
        viewModel.forbidSpeakEnd.set(GMessageViewModel.GROUP_MUTED);
        assertTrue(viewModel.isMuted());
        viewModel.forbidSpeakEnd.set(System.currentTimeMillis() + 60_000);
        assertTrue(viewModel.isMuted());
        viewModel.forbidSpeakEnd.set(System.currentTimeMillis() - 60_000);
        assertFalse(viewModel.isMuted());
    }
}
