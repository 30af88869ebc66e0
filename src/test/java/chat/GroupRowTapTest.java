package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GroupChatBindingBase;
import app.databinding.GroupMessageItemBinding;
import app.databinding.MessageGroupItemBinding;
import app.databinding.MessageGroupItemFrameBinding;
import app.databinding.MessageItemBinding3;
import app.databinding.MessageMultiItemBinding2;

import com.lanbevan.message.KitFileActivity;
import com.lanbevan.message.ui.GroupRedPackActivity;
import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.lanbevan.message.ui.ZipMessageDetailActivity;
import com.lanbevan.message.ui.fragment.ZipMessageDetailFragment;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.Function;

import server.ChatServer;
import server.State;

/**
 * Group chat rows (/message/group/): tapping the drawn red packet, record and my file opens what the kind opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GroupRowTapTest {
    private ChatServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static void store(State.Group group, long me, long from, String id, int type, String body) {
        MessageDaoImpl.insertMessage(MessageEntity.MessageEntityBuilder.aMessageEntity().withMessageId(id).withContent(body)
                .withType(type).withTime(System.currentTimeMillis()).withFromId(from).withLoginId(me).withRoomId(group.id)
                .withToId(from == me ? group.id : me).withIsGroup(true).withState(1).build());
    }

    /** Taps the view a user sees on the laid-out row of this binding; the screen it starts. */
    private static <B extends ViewDataBinding> Intent tap(RecyclerView list, Class<B> row, Function<B, View> view) throws Exception {
        B drawn = ChatFlow.waitFor(row.getSimpleName(), () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewDataBinding b = DataBindingUtil.getBinding(list.getChildAt(i));
                if (b != null && b.getClass() == row) {
                    return row.cast(b);
                }
            }
            return null;
        });
        view.apply(drawn).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void groupChatRowsDoTheirKindsJob() throws Exception {
        server = ChatFlow.start();
        State.User me = ChatFlow.user(server, "alice01", "Alice");
        State.User bob = ChatFlow.user(server, "bob0001", "Bob");
        State.Group group = server.state.createGroup(me.id, "读书会");
        ChatFlow.join(group, bob.id);
        ChatFlow.logIn(server, me);
        for (State.User u : new State.User[]{me, bob}) { // the rows' sender names
            UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(u.id).withName(u.name).withAccount(u.account).build(), 0);
        }
        store(group, me.id, me.id, "g-file", 5, "{\"name\":\"报告.pdf\",\"suffixes\":\"pdf\",\"size\":2048,\"filePath\":\"f.pdf\"}");
        store(group, me.id, me.id, "g-pack", 10, "{\"comment\":\"恭喜发财\",\"groupRedPackId\":7}");
        store(group, me.id, bob.id, "g-pack2", 11, "{\"comment\":\"大吉大利\",\"groupRedPackId\":8}");
        store(group, me.id, me.id, "g-zip", 16, "{\"title\":\"Alice的聊天记录\",\"messageIds\":[\"g-file\"]}");
        store(group, me.id, bob.id, "g-zip2", 16, "{\"title\":\"Bob的聊天记录\",\"messageIds\":[\"g-file\"]}");
        org.robolectric.android.controller.ActivityController<KitGroupMessageActivity> chat = Robolectric.buildActivity(KitGroupMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KitGroupMessageActivity.class).putExtra("roomId", group.id)).setup();
        RecyclerView list = ((GroupChatBindingBase) chat.get().binding).recyclerView;

        Intent file = tap(list, MessageItemBinding3.class, b -> b.contentLayout);
        assertEquals(KitFileActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("f.pdf", file.getStringExtra("url"));
        assertEquals(7, tap(list, GroupMessageItemBinding.class, b -> b.contentLayout).getLongExtra("redPackId", 0));
        Intent pack = tap(list, MessageGroupItemFrameBinding.class, b -> b.frameView);
        assertEquals(GroupRedPackActivity.class.getName(), pack.getComponent().getClassName());
        assertEquals(8, pack.getLongExtra("redPackId", 0));
        assertEquals("[g-file]", String.valueOf(tap(list, MessageMultiItemBinding2.class, b -> b.cardView).getStringArrayListExtra("messageIds")));
        Intent record = tap(list, MessageGroupItemBinding.class, b -> b.contentView);
        assertEquals(ZipMessageDetailActivity.class.getName(), record.getComponent().getClassName());
        ZipMessageDetailActivity detail = Robolectric.buildActivity(ZipMessageDetailActivity.class, record).setup().get();
        ZipMessageDetailFragment messages = (ZipMessageDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);
        ChatFlow.waitFor("the record's date and file", () -> messages.viewModel.items.size() == 2);
        assertNull("my file sent again", ChatFlow.queued(server, bob.id, "messageType", 5));
        chat.destroy();
    }
}
