/*
 * Drives the one-to-one chat screen under Robolectric against an in-process chat server. Each test
 * starts the server, registers Alice and Bob, makes them friends there, logs Alice in and stores
 * Bob locally, then opens Alice's chat keyed by Bob's id. What Alice sends is looked up in Bob's
 * pending queue on the server. What Bob posts is looked up among the screen view model's items.
 * The controller kept in a field lets teardown destroy the last opened chat before the server
 * stops.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.inputpanel.ChatPanelPages;

import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.lanbevan.message.ui.KitUserMessageActivity;
import com.lanbevan.user.ui.activity.CommSettingActivity;
import com.lanbevan.user.vm.CommSettingViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import server.ChatServer;
import server.State;

/**
 * One-to-one chat (/message/user/): a typed text goes to the friend's sync queue through the
 * server; the sender can withdraw it, and the friend gets the withdraw event. The input bar's
 * panels open on demand (an emoji from the sticker panel is sent), and the chat background chosen
 * in the settings shows in one-to-one and group chats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserChatTest {
    /**
     * Created fresh for every test in setUp and stopped in tearDown; tests read its state directly
     * to see what reached each user.
     */
    private ChatServer server;
    private State.User me;
    private State.User friend;
    /**
     * Set by open() and replaced when a test opens the chat again, so tearDown destroys only the
     * last chat opened through open().
     */
    private org.robolectric.android.controller.ActivityController<KitUserMessageActivity> chat;

    @Before
    public void setUp() throws Exception {
        server = ChatFlow.start();
        me = ChatFlow.user(server, "alice01", "Alice");
        friend = ChatFlow.user(server, "bob0001", "Bob");
        // Friendship on the server side only; the local rows that the screen reads are written
        // below.
        server.state.befriend(me.id, friend.id);
        // The local rows below carry Alice's id as their login id, so they are written after she
        // is logged in.
        ChatFlow.logIn(server, me);
        // the friend as a friend sync stores him (the chat's title reads it)
        UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(friend.id).withName("Bob").withAccount("bob0001").build(), 0);
        // Bob's relation row is keyed by his uid and Alice's login id, with friend tag 0.
        UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                .withUid(friend.id).withFriendTagId(0).withRelation(2).withLoginId(me.id).build());
    }

    @After
    public void tearDown() {
        // Stays null if a test fails before calling open().
        if (chat != null) {
            chat.destroy(); // ends the screen's read reports
        }
        // Stopped after the screen is destroyed, so the screen's last reports still have a server
        // to reach.
        server.stop();
    }

    /**
     * Starts the chat with Bob's id as roomId; setup() takes the activity through create, start
     * and resume before it is returned.
     */
    private KitUserMessageActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KitUserMessageActivity.class)
                .putExtra("roomId", friend.id);
        chat = Robolectric.buildActivity(KitUserMessageActivity.class, intent).setup();
        return chat.get();
    }

    /**
     * Types the text, taps the button that sends it, then polls Bob's server queue (up to 1000
     * entries) for a message whose body contains the text and returns that raw message map.
     */
    private Map<String, Object> send(KitUserMessageActivity activity, String text) throws Exception {
        activity.binding.messageInput.setText(text);
        activity.binding.messageBottomMore.performClick();
        return ChatFlow.waitFor("the text at the friend", () -> {
            for (State.Queued q : server.state.pending(friend.id, 1000)) {
                Object body = q.message.get("body");
                // The body is turned into a string, so a non-string body still matches; a message
                // with no body is skipped.
                if (body != null && String.valueOf(body).contains(text)) {
                    return q.message;
                }
            }
            return null;
        });
    }

    @Test
    public void typedTextReachesTheFriend() throws Exception {
        KitUserMessageActivity activity = open();
        Map<String, Object> message = send(activity, "你好，周末见");

        // Read through Number, so the check holds whatever numeric type the parsed message map
        // holds.
        assertEquals(me.id, ((Number) message.get("fromUserId")).longValue());
        assertEquals(1, ((Number) message.get("messageType")).intValue());
        // The input is expected to be cleared once the text is sent.
        assertEquals("", activity.viewModel.replyText.get());
        ChatFlow.waitFor("the text in the chat", () -> activity.viewModel.items.stream()
                .anyMatch(i -> i.getExtra() != null && i.getExtra().getFromId() == me.id
                        && String.valueOf(i.getExtra().getContent()).contains("你好，周末见")));
    }

    @Test
    public void friendsReplyArrivesThroughSync() throws Exception {
        KitUserMessageActivity activity = open();
        // Sent first, so the chat already holds Alice's own row when the reply arrives.
        send(activity, "在吗");

        // The body is itself a JSON string, so its inner quotes are escaped twice: once for the
        // outer JSON and once for Java.
        ChatFlow.post(server, friend, "/api/user/message/send",
                "{\"toUserId\":" + me.id + ",\"messageId\":\"B-1\",\"messageType\":1,\"body\":\"{\\\"content\\\":\\\"在的\\\"}\"}");

        ChatFlow.waitFor("the reply in the chat", () -> activity.viewModel.items.stream()
                .anyMatch(i -> i.getExtra() != null && i.getExtra().getFromId() == friend.id
                        && String.valueOf(i.getExtra().getContent()).contains("在的")));
        // Exactly one row with the reply, so a reply delivered twice through sync would fail here.
        assertEquals(1, activity.viewModel.items.stream()
                .filter(i -> i.getExtra() != null && String.valueOf(i.getExtra().getContent()).contains("在的")).count());
        imcore.Im.shot(activity, "chat-user-text");
    }

    /** Reopened, the chat shows its stored history, my own last message included. */
    @Test
    public void reopenedChatShowsItsHistory() throws Exception {
        KitUserMessageActivity first = open();
        send(first, "明天见");
        // The condition holds only once the first chat holds exactly one item, so the sent text is
        // stored before the screen goes away.
        ChatFlow.waitFor("the text in the chat", () -> first.viewModel.items.size() == 1 ? true : null);
        // Destroyed before reopening; open() then points the chat field at the second screen,
        // which tearDown destroys.
        chat.destroy();

        KitUserMessageActivity again = open();
        ChatFlow.waitFor("the history in the reopened chat", () -> again.viewModel.items.stream()
                .anyMatch(i -> i.getExtra() != null && String.valueOf(i.getExtra().getContent()).contains("明天见")));
    }

    /** The first view under root that is a TextView showing this text. */
    private static TextView findText(View root, String text) {
        // contentEquals compares characters, so a styled CharSequence returned by getText still
        // matches a plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order, so the first match in that order wins; a childless group
            // yields nothing.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view under root shows the text.
        return null;
    }

    @Test
    public void panelsOpenOnDemandAndAnEmojiIsSent() throws Exception {
        KitUserMessageActivity activity = open();
        // The input bar starts with its panel area hidden.
        assertEquals(View.GONE, activity.binding.extraLayout.getVisibility());

        activity.binding.extraIcon.performClick();
        // The + icon both shows the panel area and turns the pager to its EXTRA page.
        ChatFlow.waitFor("the + panel", () -> activity.binding.extraLayout.getVisibility() == View.VISIBLE
                && activity.binding.viewPager.getCurrentItem() == ChatPanelPages.EXTRA);
        imcore.Im.shot(activity, "chat-user-panel-extra");
        // With the panel already open, the voice icon only turns the pager to the VOICE page.
        activity.binding.voiceIcon.performClick();
        ChatFlow.waitFor("the voice panel", () -> activity.binding.viewPager.getCurrentItem() == ChatPanelPages.VOICE);
        imcore.Im.shot(activity, "chat-user-panel-voice");

        activity.binding.emotionIcon.performClick();
        TextView smile = ChatFlow.waitFor("the emoji panel", () -> {
            // Each poll advances the main looper by 50 ms, so work posted by the page switch runs
            // before the pager is searched.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // The emoji view is looked for only once the EMOTION page is current; until then the
            // poll yields null.
            return activity.binding.viewPager.getCurrentItem() == ChatPanelPages.EMOTION
                    ? findText(activity.binding.viewPager, "😀") : null;
        });
        smile.performClick();
        // Tapping the emoji puts it into the input instead of sending it.
        assertEquals("😀", activity.binding.messageInput.getText().toString());
        imcore.Im.shot(activity, "chat-user-panel-emotion");
        // Sending the emoji goes through the same button as typed text.
        activity.binding.messageBottomMore.performClick();
        ChatFlow.waitFor("the emoji at the friend", () -> server.state.pending(friend.id, 1000).stream()
                .anyMatch(q -> String.valueOf(q.message.get("body")).contains("😀")));
    }

    @Test
    public void chatBackgroundFromSettingsShowsInBothChats() throws Exception {
        // The group has Alice and Bob, so the group chat below has members to open with.
        State.Group group = server.state.createGroup(me.id, "读书会");
        ChatFlow.join(group, friend.id);
        // The settings screen: pick an image, crop it; the cropped file is the chat background.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Tapping the background row is expected to start the image picker for a result.
        CommSettingActivity settings = Robolectric.buildActivity(CommSettingActivity.class).setup().get();
        ((CommSettingViewModel) settings.viewModel).backgroundSelectClickListener.onClick(null);
        // The picker is never run; its result is handed back by hand with one file URI under the
        // key the settings screen reads.
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                "extra_result_selection", new ArrayList<>(Collections.singletonList(Uri.parse("file:///sdcard/bg.png")))));
        // The settings screen answers the pick by starting a crop for a result; its intent names
        // the output URI.
        ShadowActivity.IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        // No crop screen runs, so the test writes the image to that output path itself.
        Uri cropped = crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        // A 36×64 bitmap filled with one colour stands for the cropped picture.
        Bitmap picture = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(255, 224, 178));
        // The stream is closed before the crop result is delivered, so the file is complete when
        // the app reads it.
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result echoes the same output URI, which the app then takes as the chat background.
        shadowOf(settings).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", cropped));

        KitUserMessageActivity activity = open();
        // A BitmapDrawable on the window's decor view shows that the chosen background was
        // applied.
        ChatFlow.waitFor("the background in the chat", () -> activity.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        imcore.Im.shot(activity, "chat-user-background");
        // Opened with the group id as roomId through its own controller, which tearDown does not
        // destroy.
        KitGroupMessageActivity groupChat = Robolectric.buildActivity(KitGroupMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KitGroupMessageActivity.class).putExtra("roomId", group.id)).setup().get();
        ChatFlow.waitFor("the background in the group chat", () -> groupChat.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        imcore.Im.shot(groupChat, "chat-group-background");
    }

    @Test
    public void shownReplyIsReportedReadToTheFriend() throws Exception {
        // Only the screen is opened; the message arrives from Bob while the chat is showing.
        open();
        ChatFlow.post(server, friend, "/api/user/message/send",
                "{\"toUserId\":" + me.id + ",\"messageId\":\"B-2\",\"messageType\":1,\"body\":\"{\\\"content\\\":\\\"看到了吗\\\"}\"}");

        // Looks in Bob's queue for a message of type 107 naming "B-2"; the id is matched with its
        // quotes so a longer id such as B-20 would not match. Integer.valueOf(107).equals matches
        // only a value parsed as Integer.
        ChatFlow.waitFor("the read report", () -> server.state.pending(friend.id, 1000).stream().anyMatch(q ->
                Integer.valueOf(107).equals(q.message.get("messageType")) && String.valueOf(q.message.get("body")).contains("\"B-2\"")));
    }

    @Test
    public void withdrawTellsTheFriend() throws Exception {
        KitUserMessageActivity activity = open();
        // The id is taken from the message as the server queued it for Bob, so it is the id the
        // server knows.
        String messageId = (String) send(activity, "发错了").get("messageId");

        activity.viewModel.withdrawMessage(messageId);

        // Waits for a message of type 104 in Bob's queue whose body must name the withdrawn id.
        Map<String, Object> event = ChatFlow.waitFor("the withdraw event", () -> ChatFlow.queued(server, friend.id, "messageType", 104));
        assertTrue(String.valueOf(event.get("body")).contains(messageId));
    }

    /** The re-edit tip on my withdrawn text (kept as the withdrawn message) puts the text back into the input. */
    @Test
    public void reEditTipPutsTheWithdrawnTextBack() throws Exception {
        // Alice's own user row is stored before the screen opens.
        UserDaoImpl.insertUser(UserEntity.UserEntityBuilder.anUserEntity().withUid(me.id).withName("Alice").withAccount("alice01").build(), 0);
        // A type-14 row under id A-W whose content wraps the original type-1 message from Alice;
        // the inner content, 写错了, is what re-editing should restore.
        com.selmetix.imlib.db.dao.impl.MessageDaoImpl.insertMessage(com.selmetix.imlib.db.entity.MessageEntity.MessageEntityBuilder.aMessageEntity()
                .withMessageId("A-W").withType(14).withTime(System.currentTimeMillis()).withFromId(me.id).withLoginId(me.id)
                .withRoomId(friend.id).withToId(friend.id).withState(1)
                .withContent("{\"type\":1,\"fromId\":" + me.id + ",\"content\":\"{\\\"content\\\":\\\"写错了\\\"}\"}").build());
        KitUserMessageActivity activity = open();
        androidx.recyclerview.widget.RecyclerView list = activity.binding.recyclerView;

        // Each poll forces a 1080×1920 measure and layout on the list, so the adapter binds rows
        // into child views that can be inspected.
        app.databinding.RevokedMessageBinding row = ChatFlow.waitFor("the withdrawn row", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Returns the binding attached to the row's root view; other row layouts have
                // other binding types and are skipped.
                Object b = androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(i));
                if (b instanceof app.databinding.RevokedMessageBinding) {
                    return (app.databinding.RevokedMessageBinding) b;
                }
            }
            return null;
        });
        // The re-edit tip is expected to show on Alice's own withdrawn row.
        assertEquals(View.VISIBLE, row.tipText.getVisibility());
        row.tipText.performClick();

        // The inner content from the stored row is now in the input.
        assertEquals("写错了", activity.binding.messageInput.getText().toString());
    }
}
