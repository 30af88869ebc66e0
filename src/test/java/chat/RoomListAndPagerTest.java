package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.lanbevan.home.HomeActivity;
import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.lanbevan.message.ui.KitUserMessageActivity;
import com.lanbevan.message.ui.MessageDetailImagePagerActivity;
import com.lanbevan.message.ui.ZipMessageDetailActivity;
import com.lanbevan.message.ui.fragment.ChatRoomFragment;
import com.lanbevan.message.ui.fragment.ZipMessageDetailFragment;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.dao.impl.RoomDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.RoomEntity;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.kit.ui.widget.WindSwipeMenuLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import app.databinding.ChatRoomItemBinding;
import app.message.chat.ChatRoomItemViewModel;
import app.message.chat.ZipMessageItem;
import server.ChatServer;
import server.State;

/**
 * Messages tab (/message/room): pinning a room draws it first and unpinning puts it back; a new
 * message updates the row; a row's menu entry 个人信息 opens that friend's profile; opening the chat clears its unread count and the home badge. A merged-forward record's picture opens the detail image pager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomListAndPagerTest {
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
        // The client is reached through getInstance and outlives the test, so its connection is
        // closed here before this test's server stops.
        WindClient.getInstance().getHttpConnection().disConnection();
        server.stop();
    }

    /**
     * Sets a friend up on both sides: befriended on the server, and stored on the device as user,
     * friend relation and room. A one-to-one room's id is the friend's id, which findRoom relies
     * on.
     */
    private State.User friend(String account, String name) {
        State.User f = ChatFlow.user(server, account, name);
        server.state.befriend(me.id, f.id);
        UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(f.id).withName(name).withAccount(account).build(), 0);
        UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                .withUid(f.id).withFriendTagId(0).withRelation(2).withLoginId(me.id).build());
        RoomDaoImpl.insertRoom(RoomEntity.RoomEntityBuilder.aRoomEntity().withRoomId(f.id).withIsGroup(false).withLoginId(me.id).build());
        return f;
    }

    /**
     * The room id of the first entry in the view model's order. This can run ahead of the drawn
     * list, which firstDrawn reads.
     */
    private static long first(ChatRoomFragment tab) {
        return tab.viewModel.rooms.get(0).roomInfo.get().getRoomId();
    }

    /** The row the list draws at this position (after a layout pass). */
    private static ChatRoomItemBinding drawn(ChatRoomFragment tab, int position) {
        // Lets the main looper run pending layout, so findViewByPosition sees the current rows
        // rather than the last laid-out ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView list = tab.binding.recyclerView;
        return DataBindingUtil.getBinding(list.getLayoutManager().findViewByPosition(position));
    }

    private static String firstDrawn(ChatRoomFragment tab) {
        return drawn(tab, 0).titleText.getText().toString();
    }

    /**
     * Returns null if the host holds no ChatRoomFragment.
     */
    private static ChatRoomFragment messagesTab(FragmentActivity host) {
        for (androidx.fragment.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatRoomFragment) {
                return (ChatRoomFragment) f;
            }
        }
        return null;
    }

    @Test
    public void pinSortsFirstAndNewMessageUpdatesTheRow() throws Exception {
        State.User bob = friend("bob0001", "Bob");
        State.User carol = friend("carol01", "Carol");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatRoomFragment tab = new ChatRoomFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the tab loads its rooms after 2 s

        ChatFlow.waitFor("both rooms", () -> tab.viewModel.rooms.size() == 2);
        // The starting order of the two rooms isn't fixed, so the test pins whichever one is
        // second. That way the pin must visibly change the first row.
        long other = first(tab) == bob.id ? carol.id : bob.id;
        String otherName = other == bob.id ? "Bob" : "Carol";
        // The room to pin must not already be drawn first, or the waits below could pass without
        // the pin doing anything.
        assertTrue(!otherName.equals(firstDrawn(tab)));
        // Taken before pinning; the same view model object is checked after the list resorts.
        ChatRoomItemViewModel row = tab.viewModel.findRoom(other, false);
        ChatRoomItemBinding otherRow = drawn(tab, 1);
        WindSwipeMenuLayout swiped = (WindSwipeMenuLayout) otherRow.getRoot();
        swiped.scrollTo(swiped.getChildAt(1).getWidth(), 0); // the row's menu, as a swipe to the left opens it
        imcore.Im.shot(host, "chat-roomlist-menu");
        // topLabel is the menu's pin entry.
        otherRow.topLabel.performClick();
        // Checks the model order first, then the drawn list, because the list redraws only after
        // the model changes.
        ChatFlow.waitFor("the pinned room first", () -> first(tab) == other && row.roomInfo.get().isTop());
        ChatFlow.waitFor("the pinned room drawn first", () -> otherName.equals(firstDrawn(tab)));

        // Without this the client doesn't receive what the friend posts to the server.
        WindClient.getInstance().awakeConnections(); // as the home screen (a BaseActivity) does on resume
        ChatFlow.post(server, bob, "/api/user/message/send", "{\"toUserId\":" + me.id
                + ",\"messageId\":\"r-1\",\"messageType\":1,\"body\":\"{\\\"content\\\":\\\"晚上见\\\"}\"}");
        ChatRoomItemViewModel bobRow = tab.viewModel.findRoom(bob.id, false);
        // The unread count and the summary are separate updates, so the wait holds out for both.
        ChatFlow.waitFor("the new message on Bob's row", () -> bobRow.roomInfo.get().getUnreadNum() == 1
                && String.valueOf(bobRow.summary.get()).contains("晚上见"));
        imcore.Im.shot(host, "chat-roomlist-pinned-unread");

        // The same listener toggles, so a second call unpins.
        row.toggleTopListener.onClick(tab.getView());
        ChatFlow.waitFor("the unpinned room", () -> !row.roomInfo.get().isTop());
        // Whichever room was pinned, Bob's now holds the newest message, so once unpinned it must
        // come back first.
        ChatFlow.waitFor("Bob's newer room drawn first", () -> first(tab) == bob.id && "Bob".equals(firstDrawn(tab)));
    }

    @Test
    public void menusPersonalInfoOpensThatFriendsProfile() throws Exception {
        friend("bob0001", "Bob");
        friend("carol01", "Carol");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatRoomFragment tab = new ChatRoomFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the tab loads its rooms after 2 s
        ChatFlow.waitFor("both rooms", () -> tab.viewModel.rooms.size() == 2);
        // The profile's uid is checked against this room id, taken from the model's second entry.
        // The row drawn at position 1 is expected to be the same room.
        long second = tab.viewModel.rooms.get(1).roomInfo.get().getRoomId();
        ChatRoomItemBinding row = drawn(tab, 1);
        WindSwipeMenuLayout swiped = (WindSwipeMenuLayout) row.getRoot();
        swiped.scrollTo(swiped.getChildAt(1).getWidth(), 0); // the row's menu, as a swipe to the left opens it
        // Applies the scroll before the label is read and located.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("个人信息", row.typeLabel.getText().toString());

        // a finger's tap on 个人信息, through the list
        int[] list = new int[2];
        int[] label = new int[2];
        tab.binding.recyclerView.getLocationInWindow(list);
        row.typeLabel.getLocationInWindow(label);
        // Touch points are relative to the list, so the label's window position has the list's
        // subtracted, plus half the label's size. For example, a label at (300, 180) that is
        // 96×40, in a list at (0, 80), gives (348, 120).
        float x = label[0] - list[0] + row.typeLabel.getWidth() / 2f;
        float y = label[1] - list[1] + row.typeLabel.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Down then up at one point, 50 ms apart, sent through the list's touch handling rather
        // than performClick. This way the list and swipe layout get the tap the way a finger gives
        // it.
        tab.binding.recyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        tab.binding.recyclerView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = ChatFlow.waitFor("the profile", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(com.lanbevan.user.ui.activity.UserProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(second, opened.getLongExtra("uid", 0));
    }

    @Test
    public void openingAChatClearsItsUnreadCountAndTheHomeBadge() throws Exception {
        State.User bob = friend("bob0001", "Bob");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // HomeActivity hosts the messages tab; it is looked up only after the delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the tab loads its rooms after 2 s
        ChatRoomFragment tab = messagesTab(home);
        ChatFlow.post(server, bob, "/api/user/message/send", "{\"toUserId\":" + me.id
                + ",\"messageId\":\"r-2\",\"messageType\":1,\"body\":\"{\\\"content\\\":\\\"在吗\\\"}\"}");
        // Looked up once; the same view is checked through both chats below.
        TextView badge = home.badgeViews.get(10001);
        // The row's count and the badge update separately, so the wait returns the row only once
        // both show the message.
        ChatRoomItemViewModel row = ChatFlow.waitFor("Bob's unread message", () -> {
            ChatRoomItemViewModel r = tab.viewModel.findRoom(bob.id, false);
            return r != null && r.roomInfo.get().getUnreadNum() == 1 && badge.getVisibility() == View.VISIBLE ? r : null;
        });
        assertEquals("1", badge.getText().toString());
        imcore.Im.shot(home, "chat-home-unread");

        row.openListener.onClick(tab.getView());
        // The listener only starts an intent; Robolectric doesn't launch it, so the chat is built
        // from that intent below.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KitUserMessageActivity.class.getName(), opened.getComponent().getClassName());
        KitUserMessageActivity chat = Robolectric.buildActivity(KitUserMessageActivity.class, opened).setup().get();
        // Only once the chat screen is set up are the count and badge expected to clear.
        ChatFlow.waitFor("the unread count cleared", () -> row.roomInfo.get().getUnreadNum() == 0 && badge.getVisibility() == View.GONE);
        imcore.Im.shot(chat, "chat-user-opened");

        State.Group group = server.state.createGroup(bob.id, "读书会");
        ChatFlow.join(group, me.id);
        ChatFlow.post(server, bob, "/api/group/message/send", "{\"groupId\":" + group.id
                + ",\"messageId\":\"g-1\",\"messageType\":1,\"body\":\"{\\\"content\\\":\\\"大家好\\\"}\"}");
        ChatRoomItemViewModel groupRow = ChatFlow.waitFor("the group's unread message", () -> {
            ChatRoomItemViewModel r = tab.viewModel.findRoom(group.id, true);
            return r != null && r.roomInfo.get().getUnreadNum() == 1 && badge.getVisibility() == View.VISIBLE ? r : null;
        });
        groupRow.openListener.onClick(tab.getView());
        Robolectric.buildActivity(KitGroupMessageActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ChatFlow.waitFor("the group's unread count cleared", () -> groupRow.roomInfo.get().getUnreadNum() == 0 && badge.getVisibility() == View.GONE);
    }

    @Test
    public void recordPictureOpensTheDetailPager() throws Exception {
        // The record screen gets only message ids, so the picture must already be in the device
        // database.
        MessageDaoImpl.insertMessage(MessageEntity.MessageEntityBuilder.aMessageEntity().withMessageId("z-img")
                .withContent("{\"imagePath\":\"pics/sea.png\"}").withType(2).withTime(System.currentTimeMillis())
                .withFromId(me.id).withLoginId(me.id).withRoomId(42).withToId(42).withState(1).build());
        ArrayList<String> ids = new ArrayList<>();
        ids.add("z-img");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZipMessageDetailActivity.class)
                .putStringArrayListExtra("messageIds", ids);
        ZipMessageDetailActivity record = Robolectric.buildActivity(ZipMessageDetailActivity.class, intent).setup().get();
        ZipMessageDetailFragment fragment = (ZipMessageDetailFragment) record.getSupportFragmentManager().getFragments().get(0);
        // The first item carrying an image click listener is taken as the picture's row.
        ZipMessageItem row = ChatFlow.waitFor("the picture's row", () -> {
            for (Object i : fragment.viewModel.items) {
                if (((ZipMessageItem) i).imageClickListener != null) {
                    return (ZipMessageItem) i;
                }
            }
            return null;
        });

        row.imageClickListener.onClick(record.getWindow().getDecorView());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageDetailImagePagerActivity.class.getName(), opened.getComponent().getClassName());
        MessageDetailImagePagerActivity pager = Robolectric.buildActivity(MessageDetailImagePagerActivity.class, opened).setup().get();
        assertEquals(1, pager.images.size());
        // Only the suffix is checked, since the pager may hold the stored relative path with a
        // prefix.
        assertTrue(pager.images.get(0).endsWith("pics/sea.png"));
        // One image, so exactly one page.
        assertEquals(1, pager.binding.viewPager.getAdapter().getCount());
    }
}
