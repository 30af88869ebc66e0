/*
 * Drives the one-to-one and group chat screens under Robolectric against a fresh chat server, with
 * Alice logged in and Bob and Carol as her friends both on the server and in the local store.
 * Messages from Bob are posted through the server's HTTP API and awaited as rows of the open chat.
 * Outgoing results are checked in the recipients' server queues. Screens started for a result are
 * built by hand from the intent the first screen recorded, and their result is handed back to the
 * caller, because Robolectric does not run that round trip itself.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.databinding.KitInputBinding;
import app.message.chat.ChatItemPresenter;
import app.message.chat.ExtraViewItem;
import app.message.chat.ForwardFriendItem;
import app.message.chat.ForwardGroupItem;
import app.user.binding.FriendSingleChooseItem;

import com.lanbevan.message.ui.ForwardFriendMessageActivity;
import com.lanbevan.message.ui.ForwardGroupMessageActivity;
import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.lanbevan.message.ui.KitUserMessageActivity;
import com.lanbevan.message.ui.UserTransferActivity;
import com.lanbevan.message.ui.fragment.KitMessageExtraViewFragment;
import com.lanbevan.message.vm.ForwardFriendMessageViewModel;
import com.lanbevan.message.vm.ForwardGroupMessageViewModel;
import com.lanbevan.message.vm.UserTransferViewModel;
import com.lanbevan.user.ui.activity.FriendSingleChooseActivity;
import com.lanbevan.user.vm.FriendSingleChooseViewModel;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.kit.common.ConfirmDialog;
import com.selmetix.kit.ui.KitInputActivity;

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
import java.util.ArrayList;
import java.util.Map;

import forward.ForwardMode;
import server.ChatServer;
import server.State;

/**
 * Chat extras: a friend's card sent from the "+" panel (the receiver's tap opens the profile), forwarding
 * to a friend, to a group and merged, the text input screen, group voice playback and a transfer's info screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ForwardAndCardTest {
    private ChatServer server;
    private State.User me;
    private State.User bob;
    private State.User carol;
    /**
     * Kept so tearDown can destroy the chat with Bob; it stays null in tests that never open it.
     */
    private org.robolectric.android.controller.ActivityController<KitUserMessageActivity> chat;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server with three accounts, and only Alice is logged in on the
        // device.
        server = ChatFlow.start();
        me = ChatFlow.user(server, "alice01", "Alice");
        bob = ChatFlow.user(server, "bob0001", "Bob");
        carol = ChatFlow.user(server, "carol01", "Carol");
        ChatFlow.logIn(server, me);
        // Alice's own user row in the local store, next to the friends' rows added below.
        UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(me.id).withName("Alice").withAccount("alice01").build(), 0);
        for (State.User f : new State.User[]{bob, carol}) {
            // Friendship is made in two places: on the server through befriend, and locally as a
            // user row plus a friend relation under Alice's login id with tag 0 and relation 2,
            // which the local friend and forward lists read.
            server.state.befriend(me.id, f.id);
            UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(f.id).withName(f.name).withLatin(f.name).withAccount(f.account).build(), 0);
            UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                    .withUid(f.id).withFriendTagId(0).withRelation(2).withLoginId(me.id).build());
        }
    }

    @After
    public void tearDown() {
        // Set only once openChat has run.
        if (chat != null) {
            chat.destroy();
        }
        server.stop();
    }

    private KitUserMessageActivity openChat() {
        // setup() takes the activity through create, start and resume; roomId carries Bob's id, so
        // this is the chat with Bob.
        chat = Robolectric.buildActivity(KitUserMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                KitUserMessageActivity.class).putExtra("roomId", bob.id)).setup();
        return chat.get();
    }

    /** Bob sends me a message of this type and body; its row in the open chat. */
    private ChatItemPresenter received(KitUserMessageActivity activity, String id, int type, String body) throws Exception {
        // Posts as Bob to Alice's id. Gson encodes the body as a JSON string, so a body
        // {"content":"x"} is sent as "{\"content\":\"x\"}" with its quotes escaped.
        ChatFlow.post(server, bob, "/api/user/message/send", "{\"toUserId\":" + me.id + ",\"messageId\":\"" + id
                + "\",\"messageType\":" + type + ",\"body\":" + new com.google.gson.Gson().toJson(body) + "}");
        // Returns the first view-model item whose extra carries this message id, polling until it
        // appears or the ten-second wait gives up.
        return ChatFlow.waitFor("row " + id, () -> activity.viewModel.items.stream()
                .filter(i -> i.getExtra() != null && id.equals(i.getExtra().getMessageId())).findFirst().orElse(null));
    }

    @Test
    public void friendsCardReachesTheFriendAndOpensTheProfile() throws Exception {
        KitUserMessageActivity activity = openChat();
        // Opens the "+" panel. Its fragment is only usable once its view exists, so the wait
        // checks getView as well as the type.
        activity.binding.extraIcon.performClick();
        KitMessageExtraViewFragment extra = ChatFlow.waitFor("the + panel", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof KitMessageExtraViewFragment && f.getView() != null) {
                    return (KitMessageExtraViewFragment) f;
                }
            }
            return null;
        });
        // Clicks every extra item of the card type; that listener starts the friend chooser for a
        // result.
        for (Object item : extra.viewModel.items) {
            if (((ExtraViewItem) item).viewType == KitMessageExtraViewFragment.TYPE_CARD) {
                ((ExtraViewItem) item).clickListener.onClick(extra.getView());
            }
        }
        // Robolectric records the started intent but does not launch the chooser, so the chooser
        // is built here from that same intent.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        FriendSingleChooseActivity chooser = Robolectric.buildActivity(FriendSingleChooseActivity.class, started).setup().get();
        imcore.Im.shot(chooser, "chatrows-card-chooser");
        // Clicking Carol's row sets the chooser's result, and receiveResult then delivers it to
        // the chat as if the chooser had returned.
        for (FriendSingleChooseItem item : ((FriendSingleChooseViewModel) chooser.viewModel).selectedFriends) {
            if (item.friend.get().getUid() == carol.id) {
                item.clickListener.onClick(chooser.getWindow().getDecorView());
            }
        }
        shadowOf(activity).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        // The card goes out as a message to Bob and is found in Bob's server queue by messageType
        // 6.
        Map<String, Object> card = ChatFlow.waitFor("the card at Bob", () -> ChatFlow.queued(server, bob.id, "messageType", 6));
        String body = String.valueOf(card.get("body"));
        // The body must name Carol by id and by name; it is also passed as the assertion message,
        // so a failure shows it.
        assertTrue(body, body.contains("\"userId\":" + carol.id) && body.contains("Carol"));

        // The same body comes back as a message from Bob, which gives Alice's chat a card row to
        // tap.
        ChatItemPresenter cardRow = received(activity, "B-C", 6, body);
        imcore.Im.shot(activity, "chatrows-card-rows");
        cardRow.cardClickListener.onClick(activity.binding.recyclerView);
        // The tap starts the profile screen. Its uid extra must be Carol's id, and it reads 0 if
        // the extra is missing.
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(carol.id, profile.getLongExtra("uid", 0));
    }

    @Test
    public void forwardToAFriendAndMergedToAGroup() throws Exception {
        // The group exists on the server with Alice as creator and Carol joined. Locally it gets a
        // group row and a relation with role 1 for Alice, and blockingAwait makes that insert
        // finish before any screen reads it.
        State.Group group = server.state.createGroup(me.id, "读书会");
        ChatFlow.join(group, carol.id);
        GroupDaoImpl.insertGroup(com.selmetix.imlib.db.entity.GroupEntity.GroupEntityBuilder.aGroupEntity()
                .withGid(group.id).withName("读书会").build());
        com.selmetix.imlib.db.dao.impl.GroupRelationDaoImpl.insertGroupRelationsRx(java.util.Collections.singletonList(com.selmetix.imlib.db.entity
                .GroupRelationEntity.GroupRelationEntityBuilder.aGroupRelationEntity().withGid(group.id).withRole(1).withLoginId(me.id).build())).blockingAwait();
        KitUserMessageActivity activity = openChat();
        // Bob's text, id B-1, is the single message forwarded to both targets.
        received(activity, "B-1", 1, "{\"content\":\"周六爬山\"}");
        ArrayList<String> ids = new ArrayList<>();
        ids.add("B-1");

        // one by one, to Carol
        Intent toFriend = new Intent(activity, ForwardFriendMessageActivity.class).putExtra("messageIds", ids)
                .putExtra("title", "Bob的聊天记录").putExtra("type", ForwardMode.FOREACH);
        // FOREACH mode: the friend forward list, built from its own intent.
        ForwardFriendMessageActivity friends = Robolectric.buildActivity(ForwardFriendMessageActivity.class, toFriend).setup().get();
        ForwardFriendItem carolRow = ChatFlow.waitFor("Carol in the list", () -> ((ForwardFriendMessageViewModel) friends.viewModel).friends
                .stream().filter(i -> i.friendExtra.get().getUid() == carol.id).findFirst().orElse(null));
        imcore.Im.shot(friends, "chatrows-forward-friend");
        // The forward tap opens the confirm step shown in the next screenshot. The callback's
        // onConfirm is then run directly to carry out the send.
        carolRow.forwardClickListener.onClick(friends.getWindow().getDecorView());
        imcore.Im.shot(friends, "chatrows-forward-friend-confirm");
        new app.groupmessage.ForwardFriendCallback(friends, carolRow.friendExtra.get()).onConfirm();
        // The forward screen's result is fed back to the chat under request code 7670, just as the
        // chat would receive it on return.
        activity.onActivityResult(7670, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        // Carol's queue gets a copy from Alice that still holds Bob's text.
        Map<String, Object> copy = ChatFlow.waitFor("the copy at Carol", () -> ChatFlow.queued(server, carol.id, "fromUserId", me.id));
        assertTrue(String.valueOf(copy.get("body")).contains("周六爬山"));

        // merged, to the group
        Intent toGroup = new Intent(activity, ForwardGroupMessageActivity.class).putExtra("messageIds", ids)
                .putExtra("title", "Bob的聊天记录").putExtra("type", ForwardMode.ZIP);
        // ZIP mode with the same ids, this time sent to the group list.
        ForwardGroupMessageActivity groups = Robolectric.buildActivity(ForwardGroupMessageActivity.class, toGroup).setup().get();
        ForwardGroupItem groupRow = ChatFlow.waitFor("the group in the list", () -> ((ForwardGroupMessageViewModel) groups.viewModel).groups
                .stream().filter(i -> i.groupExtra.get().getGid() == group.id).findFirst().orElse(null));
        imcore.Im.shot(groups, "chatrows-forward-group");
        groupRow.forwardClickListener.onClick(groups.getWindow().getDecorView());
        imcore.Im.shot(groups, "chatrows-forward-group-confirm");
        new app.groupmessage.ForwardGroupCallback(groups, groupRow.groupExtra.get()).onConfirm();
        activity.onActivityResult(7671, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        // The merged record is found among Carol's group queue entries by type 16. Integer.valueOf
        // means the stored type must be an Integer, unlike ChatFlow.queued, which compares values
        // as strings.
        Map<String, Object> record = ChatFlow.waitFor("the record in the group", () -> {
            for (State.Queued q : server.state.pending(carol.id, 1000)) {
                if (q.group && Integer.valueOf(16).equals(q.message.get("messageType"))) {
                    return q.message;
                }
            }
            return null;
        });
        // The record's body refers to the forwarded message id B-1.
        assertTrue(String.valueOf(record.get("body")).contains("B-1"));
    }

    @Test
    public void inputScreenReturnsTheText() throws Exception {
        // Title, hint and an empty starting content for the input screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KitInputActivity.class)
                .putExtra("title", "设置备注").putExtra("hint", "请输入备注").putExtra("content", "");
        KitInputActivity input = Robolectric.buildActivity(KitInputActivity.class, intent).setup().get();
        KitInputBinding page = (KitInputBinding) input.binding;
        assertEquals("设置备注", page.primaryTextView.getText().toString());

        // Two leading spaces and one trailing space surround the text; the result must come back
        // as 老同学 with them stripped.
        page.inputEdit.setText("  老同学 ");
        imcore.Im.shot(input, "chat-input");
        page.actionView.performClick();

        // Tapping the action must end the screen with RESULT_OK and the trimmed text under
        // content.
        assertTrue(input.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        assertEquals("老同学", shadowOf(input).getResultIntent().getStringExtra("content"));
    }

    @Test
    public void tappedGroupVoiceIsDownloadedAndPlayed() throws Exception {
        // These bytes are only file content; the last assertion compares them with the cached
        // copy.
        byte[] aac = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 6, 5, 4};
        // The clip is placed in the server's file directory under the name that the message's
        // audioPath gives.
        Files.write(new File(server.state.fileDir, "v02.aac").toPath(), aac);
        File cached = new File(storage.AppStorage.getAudioDir(), "v02.aac");
        // Registers a 2000 ms clip with no preparation delay for the cached path in the app's
        // audio directory, so the shadow player can prepare that file once it has been downloaded.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        State.Group group = server.state.createGroup(me.id, "读书会");
        ChatFlow.join(group, bob.id);
        // Bob joins the group on the server only, then Alice opens the group chat.
        org.robolectric.android.controller.ActivityController<KitGroupMessageActivity> groupChat = Robolectric.buildActivity(KitGroupMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KitGroupMessageActivity.class).putExtra("roomId", group.id)).setup();
        // Bob sends the voice message. Its body is a JSON string holding audioPath v02.aac and
        // duration 2, escaped twice: once for the Java literal and once as a string inside the
        // request JSON.
        ChatFlow.post(server, bob, "/api/group/message/send", "{\"groupId\":" + group.id
                + ",\"messageId\":\"G-V\",\"messageType\":3,\"body\":\"{\\\"audioPath\\\":\\\"v02.aac\\\",\\\"duration\\\":2}\"}");
        androidx.recyclerview.widget.RecyclerView list = ((app.databinding.GroupChatBindingBase) groupChat.get().binding).recyclerView;
        // Measuring and laying out the list at 1080 by 1920 inside the probe binds the rows that
        // have arrived so far. The probe returns null until the voice row's image view exists.
        android.widget.ImageView audio = ChatFlow.waitFor("the voice row's view", () -> {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewById(com.lanbevan.R.id.message_group_item_audio_anim);
        });

        ((android.view.View) audio.getParent()).performClick(); // the voice box a user taps

        // The image's drawable is an animation, and its running state is what the wait takes as
        // playback having started.
        android.graphics.drawable.AnimationDrawable anim = (android.graphics.drawable.AnimationDrawable) audio.getDrawable();
        ChatFlow.waitFor("the played clip", anim::isRunning);
        // The cached file must match the server's bytes exactly, which shows the tap downloaded
        // it.
        assertTrue(java.util.Arrays.equals(aac, Files.readAllBytes(cached.toPath())));
        // Destroyed here because tearDown only destroys the chat with Bob.
        groupChat.destroy();
    }

    @Test
    public void transferRowOpensItsInfo() throws Exception {
        KitUserMessageActivity activity = openChat();
        // A transfer message of type 12 from Bob, for 520, with a comment and transfer id 77.
        ChatItemPresenter row = received(activity, "B-T", 12, "{\"money\":520,\"comment\":\"饭钱\",\"transferId\":77}");

        row.transferClickListener.onClick(activity.binding.recyclerView);
        // The tap starts the transfer info screen, which is then built from the recorded intent.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserTransferActivity info = Robolectric.buildActivity(UserTransferActivity.class, opened).setup().get();
        UserTransferViewModel model = info.viewModel;

        // The amount is available right after setup. The status text and Bob as the other party
        // fill in later, so the test waits for them.
        assertEquals(520, model.transferInfo.get().getMoney());
        ChatFlow.waitFor("the receiver's status", () -> "已存入钱包中".equals(info.binding.statusText.getText().toString()));
        assertEquals("饭钱", model.transferInfo.get().getComment());
        ChatFlow.waitFor("the friend", () -> model.friendExtra.get() != null && model.friendExtra.get().getUid() == bob.id);
    }
}
