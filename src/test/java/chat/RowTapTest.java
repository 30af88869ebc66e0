/*
 * Robolectric tests that open the one-to-one and group chat screens over messages stored straight
 * into the local database. Each test then clicks the view a user would tap on a drawn row and
 * checks what follows: the intent it starts and its extras, a running voice animation with the
 * clip cached byte for byte, or text placed in the input. setUp starts the ChatFlow server,
 * creates three users, befriends me and Bob, logs me in and stores the names a row shows; store
 * writes each message under my login. tearDown destroys whichever screen a test assigned to
 * screen, then stops the server. Further tests cover long presses on a group sender's avatar and a
 * record row whose messages arrive late.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GroupChatBindingBase;
import app.databinding.GroupMemberItemBinding3;
import app.databinding.GroupMessageItemBinding;
import app.databinding.MessageGroupItemBinding;
import app.databinding.MessageGroupItemFrameBinding;
import app.databinding.MessageItemBinding3;
import app.databinding.MessageMultiItemBinding2;
import app.databinding.MessageUserItemBinding;
import app.databinding.MessageUserItemBinding4;
import app.databinding.MessageUserSelfItemBinding;

import com.lanbevan.message.KitFileActivity;
import com.lanbevan.message.ui.GroupRedPackActivity;
import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.lanbevan.message.ui.KitUserMessageActivity;
import com.lanbevan.message.ui.ZipMessageDetailActivity;
import com.lanbevan.message.vm.GMessageViewModel;
import com.lanbevan.message.ui.fragment.ZipMessageDetailFragment;
import com.lanbevan.videoplayer.SimplePlayActivity;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import server.ChatServer;
import server.State;

/**
 * Each chat row's drawn view, tapped as a user taps it, does its own kind's job: the voice plays,
 * the video player opens with its URL, the card opens that user's profile; in a group chat the red
 * packet, the record and my file open what their kind opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RowTapTest {
    private ChatServer server;
    private State.User me;
    private State.User bob;
    private State.User carol;
    /**
     * Holds whichever activity a test opened, so tearDown can destroy it. It stays null when a
     * test opens none.
     */
    private org.robolectric.android.controller.ActivityController<?> screen;

    @Before
    public void setUp() throws Exception {
        // The server must run before users are created on it and before logIn talks to it.
        server = ChatFlow.start();
        me = ChatFlow.user(server, "alice01", "Alice");
        bob = ChatFlow.user(server, "bob0001", "Bob");
        carol = ChatFlow.user(server, "carol01", "Carol");
        // Only Bob is befriended. Carol stays a stranger: she is the subject of a card and, in one
        // test, a group sender who is not a member.
        server.state.befriend(me.id, bob.id);
        ChatFlow.logIn(server, me);
        for (State.User u : new State.User[]{me, bob}) { // a row shows its sender's stored name
            // Carol is left out, so her group row in ownerLongPressesTheAvatarOfASenderWhoLeft has
            // no local user row either.
            UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(u.id).withName(u.name).withAccount(u.account).build(), 0);
        }
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.destroy();
        }
        server.stop();
    }

    /** Puts a message of this type and body into the room on the device, as sync leaves it. */
    private void store(long roomId, boolean group, long from, String id, int type, String body) {
        MessageDaoImpl.insertMessage(MessageEntity.MessageEntityBuilder.aMessageEntity().withMessageId(id).withContent(body)
                .withType(type).withTime(System.currentTimeMillis()).withFromId(from).withLoginId(me.id).withRoomId(roomId)
                .withToId(from == me.id ? roomId : me.id).withIsGroup(group).withState(1).build());
    }

    @Test
    public void userChatRowsDoTheirKindsJob() throws Exception {
        // The exact bytes matter only for the equality check at the end, which proves that the
        // cached file is the server's copy.
        byte[] aac = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 3, 1, 4};
        Files.write(new File(server.state.fileDir, "v01.aac").toPath(), aac); // bob's clip on the file server
        // The voice row is expected to download the clip to this file in the audio dir, named as
        // its audioPath.
        File cached = new File(storage.AppStorage.getAudioDir(), "v01.aac");
        // Robolectric's shadow MediaPlayer accepts only data sources registered in advance. The
        // 2000 ms duration and zero preparation delay let playback start at once. Registering the
        // cached path, not the server URL, means the clip has to play from the downloaded file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Each type gets the body its row expects: 3 with audioPath for voice, 4 with videoPath
        // for video, 6 with userId for a card.
        store(bob.id, false, bob.id, "B-V", 3, "{\"audioPath\":\"v01.aac\",\"duration\":2}");
        // Sent from me, so it is drawn with my own row layout, which is tapped below as
        // MessageUserSelfItemBinding.
        store(bob.id, false, me.id, "A-M", 4, "{\"videoPath\":\"trip.mp4\",\"coverPath\":\"trip.png\",\"width\":640,\"height\":360,\"duration\":5}");
        store(bob.id, false, bob.id, "B-C", 6, "{\"userId\":" + carol.id + ",\"name\":\"Carol\",\"avatar\":\"\"}");
        // setup takes the activity through create, start and resume, so its list is laid out
        // before rows are looked up.
        org.robolectric.android.controller.ActivityController<KitUserMessageActivity> chat = Robolectric.buildActivity(KitUserMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KitUserMessageActivity.class).putExtra("roomId", bob.id)).setup();
        screen = chat;
        RecyclerView list = chat.get().binding.recyclerView;

        // tap returns the intent the click started. The player is then built from that intent
        // instead of being launched by the framework.
        Intent play = tap(list, MessageUserSelfItemBinding.class, b -> b.frame); // my video
        SimplePlayActivity player = Robolectric.buildActivity(SimplePlayActivity.class, play).setup().get();
        // The player gets the plate URL with the relative videoPath appended, that is, plate URL +
        // 'trip.mp4'.
        assertEquals(WindClient.getInstance().getPlateUrl() + "trip.mp4", player.videoPlayer.mUrl);

        Intent profile = tap(list, MessageUserItemBinding4.class, b -> b.card); // bob's card of carol
        // A click that starts nothing yields null. That compares as 0 and fails the assertion
        // instead of throwing.
        assertEquals(carol.id, profile == null ? 0 : profile.getLongExtra("uid", 0));

        // The voice row starts no activity, so it is clicked directly instead of through tap.
        View voice = ChatFlow.drawn(list, MessageUserItemBinding.class).contentView; // bob's voice
        voice.performClick();
        AnimationDrawable anim = (AnimationDrawable) ((ImageView) voice.findViewById(com.lanbevan.R.id.message_user_item_audio_anim)).getDrawable();
        // Playback begins only after the clip is fetched, so the test polls until the animation
        // runs.
        ChatFlow.waitFor("the played clip", anim::isRunning);
        assertTrue(java.util.Arrays.equals(aac, Files.readAllBytes(cached.toPath())));
    }

    /** Taps the view a user sees on the laid-out row of this binding; the screen it starts. */
    private static <T extends ViewDataBinding> Intent tap(RecyclerView list, Class<T> row, java.util.function.Function<T, View> view) throws Exception {
        // The binding comes from a row already laid out, so the click reaches a view whose
        // listeners are set.
        view.apply(ChatFlow.drawn(list, row)).performClick();
        // Robolectric removes the intent it returns from its queue. Each tap therefore sees only
        // what its own click started, or null if nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void groupChatRowsDoTheirKindsJob() throws Exception {
        // createGroup makes me the group's creator on the server. Bob joins; Carol does not.
        State.Group group = server.state.createGroup(me.id, "读书会");
        ChatFlow.join(group, bob.id);
        // The types used here are 5 for a file, 10 and 11 for red packets from me and from Bob,
        // and 16 for a record of earlier messages. Both records point at g-file.
        store(group.id, true, me.id, "g-file", 5, "{\"name\":\"报告.pdf\",\"suffixes\":\"pdf\",\"size\":2048,\"filePath\":\"f.pdf\"}");
        store(group.id, true, me.id, "g-pack", 10, "{\"comment\":\"恭喜发财\",\"groupRedPackId\":7}");
        store(group.id, true, bob.id, "g-pack2", 11, "{\"comment\":\"大吉大利\",\"groupRedPackId\":8}");
        store(group.id, true, me.id, "g-zip", 16, "{\"title\":\"Alice的聊天记录\",\"messageIds\":[\"g-file\"]}");
        store(group.id, true, bob.id, "g-zip2", 16, "{\"title\":\"Bob的聊天记录\",\"messageIds\":[\"g-file\"]}");
        org.robolectric.android.controller.ActivityController<KitGroupMessageActivity> chat = Robolectric.buildActivity(KitGroupMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KitGroupMessageActivity.class).putExtra("roomId", group.id)).setup();
        screen = chat;
        // The group screen's binding is reached through GroupChatBindingBase, hence the cast.
        RecyclerView list = ((GroupChatBindingBase) chat.get().binding).recyclerView;

        Intent file = tap(list, MessageItemBinding3.class, b -> b.contentLayout);
        assertEquals(KitFileActivity.class.getName(), file.getComponent().getClassName());
        // The url extra carries the stored filePath unchanged, not a full URL.
        assertEquals("f.pdf", file.getStringExtra("url"));
        // For my own red packet only the redPackId extra is checked. For Bob's packet the target
        // GroupRedPackActivity is checked too.
        assertEquals(7, tap(list, GroupMessageItemBinding.class, b -> b.contentLayout).getLongExtra("redPackId", 0));
        Intent pack = tap(list, MessageGroupItemFrameBinding.class, b -> b.frameView);
        assertEquals(GroupRedPackActivity.class.getName(), pack.getComponent().getClassName());
        assertEquals(8, pack.getLongExtra("redPackId", 0));
        assertEquals("[g-file]", String.valueOf(tap(list, MessageMultiItemBinding2.class, b -> b.cardView).getStringArrayListExtra("messageIds")));
        Intent record = tap(list, MessageGroupItemBinding.class, b -> b.contentView);
        assertEquals(ZipMessageDetailActivity.class.getName(), record.getComponent().getClassName());
        // The detail screen is built from the captured intent, so its fragment loads the record
        // Bob sent.
        ZipMessageDetailActivity detail = Robolectric.buildActivity(ZipMessageDetailActivity.class, record).setup().get();
        ZipMessageDetailFragment messages = (ZipMessageDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);
        // Two items are expected, the date and the file, as the waitFor label says.
        ChatFlow.waitFor("the record's date and file", () -> messages.viewModel.items.size() == 2);
        // Opening the record must not queue a type-5 file message for Bob on the server.
        assertNull("my file sent again", ChatFlow.queued(server, bob.id, "messageType", 5));
    }

    /**
     * A record whose messages are not on the device yet does not keep the main thread busy asking
     * for them, and shows them once they are saved.
     */
    @Test
    public void recordRowWaitsQuietlyForItsMessages() throws Exception {
        // The record names message late-1, which is not stored yet.
        store(bob.id, false, me.id, "A-Z", 16, "{\"title\":\"Alice的聊天记录\",\"messageIds\":[\"late-1\"]}");
        org.robolectric.android.controller.ActivityController<KitUserMessageActivity> chat = Robolectric.buildActivity(KitUserMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KitUserMessageActivity.class).putExtra("roomId", bob.id)).setup();
        screen = chat;
        app.databinding.MessageUserItemBinding14 row = ChatFlow.drawn(chat.get().binding.recyclerView, app.databinding.MessageUserItemBinding14.class);
        // idleFor runs the main-looper tasks due within the next 100 ms. The real sleep then gives
        // background work time to post more.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Thread.sleep(300);
        // A row that kept asking for its messages from the main thread would leave tasks queued at
        // this point.
        assertTrue("the main thread is left idle", shadowOf(android.os.Looper.getMainLooper()).isIdle());

        // The message the record names arrives as a type-1 text message from Bob.
        store(bob.id, false, bob.id, "late-1", 1, "{\"content\":\"晚到的消息\"}");
        ChatFlow.waitFor("the record's message", () -> {
            // Robolectric runs posted main-looper tasks only when the test advances the looper, so
            // each poll advances it before reading the row.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return row.mboundView5.getText().toString().contains("晚到的消息");
        });
    }

    /** Opens the chat of a group stored on this device with me as its owner. */
    private KitGroupMessageActivity openAsOwner(State.Group group) throws Exception {
        // The group and my relation to it are stored locally before the screen opens, so the
        // screen can find both without waiting for a sync.
        com.selmetix.imlib.db.dao.impl.GroupDaoImpl.insertGroup(com.selmetix.imlib.db.entity.GroupEntity.GroupEntityBuilder.aGroupEntity()
                .withGid(group.id).withName("读书会").build());
        // blockingAwait makes the Rx insert finish before the activity is built. Role 1 is the
        // role this helper gives me as owner.
        com.selmetix.imlib.db.dao.impl.GroupRelationDaoImpl.insertGroupRelationsRx(java.util.Collections.singletonList(com.selmetix.imlib.db.entity
                .GroupRelationEntity.GroupRelationEntityBuilder.aGroupRelationEntity().withGid(group.id).withRole(1).withLoginId(me.id).build())).blockingAwait();
        org.robolectric.android.controller.ActivityController<KitGroupMessageActivity> chat = Robolectric.buildActivity(KitGroupMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KitGroupMessageActivity.class).putExtra("roomId", group.id)).setup();
        screen = chat;
        GMessageViewModel viewModel = (GMessageViewModel) chat.get().viewModel;
        // Until groupExtra is set, the screen has not loaded the group with my role, so the tests
        // act only after that.
        ChatFlow.waitFor("the group with my role", () -> viewModel.groupExtra.get() != null);
        return chat.get();
    }

    /** The owner long-presses the avatar of a sender who has left the group (no member record). */
    @Test
    public void ownerLongPressesTheAvatarOfASenderWhoLeft() throws Exception {
        State.Group group = server.state.createGroup(me.id, "读书会");
        // Carol sends a message but never joined, so no member record exists for her.
        store(group.id, true, carol.id, "g-left", 1, "{\"content\":\"再见\"}");
        KitGroupMessageActivity chat = openAsOwner(group);
        View avatar = ChatFlow.drawn(((GroupChatBindingBase) chat.binding).recyclerView, GroupMemberItemBinding3.class).senderAvatar;
        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(avatar.performLongClick());
    }

    /** In a group chat, the @ entry of a member's avatar menu puts that member's name into the input. */
    @Test
    public void avatarMenuMentionsTheSender() throws Exception {
        State.Group group = server.state.createGroup(me.id, "读书会");
        ChatFlow.join(group, bob.id);
        store(group.id, true, bob.id, "g-hi", 1, "{\"content\":\"你好\"}");
        KitGroupMessageActivity chat = openAsOwner(group);
        // The test waits until GroupMemberDaoImpl returns Bob's member record on the device before
        // long-pressing his avatar.
        ChatFlow.waitFor("Bob's member record", () -> com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl.getGroupMemberExtra(group.id, bob.id));
        GroupChatBindingBase page = (GroupChatBindingBase) chat.binding;
        assertTrue(ChatFlow.drawn(page.recyclerView, GroupMemberItemBinding3.class).senderAvatar.performLongClick());

        android.view.ViewGroup decor = (android.view.ViewGroup) chat.getWindow().getDecorView();
        java.util.ArrayList<View> entries = new java.util.ArrayList<>();
        // The test expects the menu under the decor view's last child and looks there for the view
        // with the '@TA' text.
        decor.getChildAt(decor.getChildCount() - 1).findViewsWithText(entries, "@TA", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("the @ entry", 1, entries.size());
        entries.get(0).performClick();
        // trim drops the spacing around the mention, so only '@' followed by the name is compared.
        assertEquals("@Bob", page.messageEdit.getText().toString().trim());
    }
}
