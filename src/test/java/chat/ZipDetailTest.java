package chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanbevan.message.ui.ZipMessageDetailActivity;
import com.lanbevan.message.ui.fragment.ZipMessageDetailFragment;
import com.lanbevan.message.vm.ZipMessageDetailViewModel;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import server.ChatServer;
import server.State;

/**
 * A merged-forward record (/message/zip/detail) lists its messages under a date header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZipDetailTest {
    private ChatServer server;
    private State.User me;

    @Before
    public void setUp() throws Exception {
        server = ChatFlow.start();
        me = ChatFlow.user(server, "alice01", "Alice");
        ChatFlow.logIn(server, me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String stored(String id, String text) {
        MessageDaoImpl.insertMessage(MessageEntity.MessageEntityBuilder.aMessageEntity().withMessageId(id)
                .withContent("{\"content\":\"" + text + "\"}").withType(1).withTime(System.currentTimeMillis())
                .withFromId(me.id).withLoginId(me.id).withRoomId(42).withToId(42).withState(1).build());
        return id;
    }

    @Test
    public void recordListsItsMessages() throws Exception {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(stored("z-1", "第一条"));
        ids.add(stored("z-2", "第二条"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZipMessageDetailActivity.class)
                .putStringArrayListExtra("messageIds", ids);
        ZipMessageDetailActivity activity = Robolectric.buildActivity(ZipMessageDetailActivity.class, intent).setup().get();
        ZipMessageDetailFragment fragment = (ZipMessageDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ZipMessageDetailViewModel viewModel = fragment.viewModel;

        ChatFlow.waitFor("the record's rows", () -> viewModel.items.size() == 3);
        assertEquals(1, ((app.message.chat.ZipMessageItem) viewModel.items.get(0)).itemType);
        imcore.Im.shot(activity, "chatrows-zip-detail");
    }
}
