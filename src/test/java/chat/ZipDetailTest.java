/*
 * Checks the merged-forward detail screen under Robolectric. Alice is logged in against an
 * in-process server, and the messages for a record are written straight into the local message
 * store. Then the detail activity opens with their ids. Each test reaches the first fragment in
 * the activity, either for its view model items or for its RecyclerView rows.
 */
package chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MessageZipItemBinding2;

import com.lanbevan.message.ui.ZipMessageDetailActivity;
import com.lanbevan.message.ui.fragment.ZipMessageDetailFragment;
import com.lanbevan.message.vm.ZipMessageDetailViewModel;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.UserEntity;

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
        // Alice is logged in before any message is stored, since the rows carry her id as login
        // id.
        server = ChatFlow.start();
        me = ChatFlow.user(server, "alice01", "Alice");
        ChatFlow.logIn(server, me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Stores a text message from Alice in room 42 and returns its id, so calls can feed the id
     * list directly; the text goes into the JSON as is, so callers pass text without quotes or
     * backslashes.
     */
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
        // The detail list lives in the activity's first fragment, which holds the view model.
        ZipMessageDetailFragment fragment = (ZipMessageDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ZipMessageDetailViewModel viewModel = fragment.viewModel;

        // Two stored messages plus one date header make three items.
        ChatFlow.waitFor("the record's rows", () -> viewModel.items.size() == 3);
        // The first item, the header, has itemType 1.
        assertEquals(1, ((app.message.chat.ZipMessageItem) viewModel.items.get(0)).itemType);
        imcore.Im.shot(activity, "chatrows-zip-detail");
    }

    /** A location message in the record shows its place and address. */
    @Test
    public void recordShowsALocationMessage() throws Exception {
        // A type-7 row whose content has the place name, province, city, district and street.
        MessageDaoImpl.insertMessage(MessageEntity.MessageEntityBuilder.aMessageEntity().withMessageId("z-map")
                .withContent("{\"poi\":\"人民广场\",\"province\":\"上海市\",\"city\":\"上海市\",\"adName\":\"黄浦区\",\"snippet\":\"人民大道\"}")
                .withType(7).withTime(System.currentTimeMillis()).withFromId(me.id).withLoginId(me.id).withRoomId(42).withToId(42).withState(1).build());
        ArrayList<String> ids = new ArrayList<>();
        ids.add("z-map");
        ZipMessageDetailActivity activity = Robolectric.buildActivity(ZipMessageDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZipMessageDetailActivity.class).putStringArrayListExtra("messageIds", ids)).setup().get();
        // Rows are read from the fragment's list, not the view model, because the text checked is
        // what the bound views show.
        RecyclerView list = ((ZipMessageDetailFragment) activity.getSupportFragmentManager().getFragments().get(0)).binding.recyclerView;

        // Each poll forces a 1080×1920 measure and layout, so rows are bound into child views.
        MessageZipItemBinding2 row = ChatFlow.waitFor("the location row", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof MessageZipItemBinding2) {
                    return (MessageZipItemBinding2) DataBindingUtil.getBinding(list.getChildAt(i));
                }
            }
            return null;
        });
        assertEquals("人民广场", row.titleText.getText().toString());
        // The province and city are the same here and appear once: 上海市 + 黄浦区 + 人民大道.
        assertEquals("上海市黄浦区人民大道", row.addressText.getText().toString());
    }

    @Test
    public void aFriendOfTwoAccountsOnTheDeviceIsListedOnceWithMyAlias() throws Exception {
        // Bob is created on the server only; his local rows are written below.
        State.User bob = ChatFlow.user(server, "bob0001", "Bob");
        // Bob is stored as a friend under two login ids, another account's first and then Alice's,
        // each with its own alias.
        for (long login : new long[]{me.id + 1000, me.id}) {
            UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                    .withUid(bob.id).withRelation(2).withAlias(login == me.id ? "小鲍" : "Bobby").withLoginId(login).build());
        }
        // One user row for Bob, shared by both relation rows.
        UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(bob.id).withName("Bob").build(), 0);
        // Bob's message to Alice, stored under Alice's login in the room named by Bob's id.
        MessageDaoImpl.insertMessage(MessageEntity.MessageEntityBuilder.aMessageEntity().withMessageId("z-3")
                .withContent("{\"content\":\"你好\"}").withType(1).withTime(System.currentTimeMillis())
                .withFromId(bob.id).withLoginId(me.id).withRoomId(bob.id).withToId(me.id).withState(1).build());
        ArrayList<String> ids = new ArrayList<>();
        ids.add("z-3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZipMessageDetailActivity.class)
                .putStringArrayListExtra("messageIds", ids);
        ZipMessageDetailActivity activity = Robolectric.buildActivity(ZipMessageDetailActivity.class, intent).setup().get();
        ZipMessageDetailViewModel viewModel = ((ZipMessageDetailFragment) activity.getSupportFragmentManager().getFragments().get(0)).viewModel;

        ChatFlow.waitFor("the record's rows", () -> !viewModel.items.isEmpty());
        // The header plus a single message row, so Bob is not listed once per account.
        assertEquals(2, viewModel.items.size());
        // The alias shown is the one from Alice's own relation row, not the other account's.
        assertEquals("小鲍", ((app.message.chat.ZipMessageItem) viewModel.items.get(1)).messageExtra.get().getAlias());
    }
}
