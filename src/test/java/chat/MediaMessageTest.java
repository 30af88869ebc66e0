/*
 * Drives the one-to-one and group chat screens through Robolectric against a local ChatServer,
 * then checks each media message where it lands. A test picks or records media through the input
 * panel, and arrived() waits for the message in the receiving user's queue on the server.
 * storedPath() then reads the server path from the message body and compares the stored file's
 * bytes with the bytes sent. Rows are found in the screen's view model by message id, and tapping
 * one leads to the pager, file screen or player. setUp() leaves Alice logged in with Bob as her
 * friend. Each test puts any screen it opens in screen, so tearDown() destroys it before the
 * server stops.
 */
package chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbevan.message.KitFileActivity;
import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.lanbevan.message.vm.GMessageViewModel;
import com.lanbevan.message.vm.KitFileViewModel;
import com.lanbevan.videoplayer.SimplePlayActivity;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.lanbevan.message.ui.KitUserMessageActivity;
import com.lanbevan.message.ui.MessageImagePagerActivity;
import com.lanbevan.message.ui.fragment.KitMessageAudioRecordFragment;
import com.lanbevan.message.ui.fragment.KitMessageExtraViewFragment;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import app.databinding.GroupChatBindingBase;
import app.message.chat.ChatItemPresenter;
import app.message.chat.ExtraViewItem;
import app.message.chat.GroupMessageItem;
import storage.AppStorage;
import server.ChatServer;
import server.State;

/**
 * Media messages picked on the chat screen's input panel: the file is uploaded to the server,
 * the message sent with the server's path reaches the other side's sync queue, and its row shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MediaMessageTest {
    /**
     * Started fresh in setUp() for each test; storedPath() reads uploaded files from its state's
     * fileDir.
     */
    private ChatServer server;
    private State.User me;
    private State.User friend;
    /**
     * The screen a test opened last, or null; tearDown() destroys it, and tests that open several
     * screens destroy the earlier ones themselves.
     */
    private org.robolectric.android.controller.ActivityController<?> screen;

    /**
     * The friendship is set on the server before login, so the session starts with Bob already a
     * friend. Both storage permissions are granted up front, so the picker and file flows find
     * them already held.
     */
    @Before
    public void setUp() throws Exception {
        server = ChatFlow.start();
        me = ChatFlow.user(server, "alice01", "Alice");
        friend = ChatFlow.user(server, "bob0001", "Bob");
        server.state.befriend(me.id, friend.id);
        ChatFlow.logIn(server, me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The screen is destroyed before the server stops, so its teardown does not run against a
     * server that has already stopped.
     */
    @After
    public void tearDown() {
        if (screen != null) {
            screen.destroy();
        }
        server.stop();
    }

    /**
     * Opens the one-to-one chat whose room id is the friend's user id. It runs the full
     * create-to-resume setup and records the controller in screen for tearDown().
     */
    private KitUserMessageActivity openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KitUserMessageActivity.class).putExtra("roomId", friend.id);
        org.robolectric.android.controller.ActivityController<KitUserMessageActivity> chat =
                Robolectric.buildActivity(KitUserMessageActivity.class, intent).setup();
        screen = chat;
        return chat.get();
    }

    /**
     * Writes the bytes to the app's cache directory, replacing any file of that name, and returns
     * the file for a picker result to point at.
     */
    private static File file(String name, byte[] data) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), data);
        return f;
    }

    /**
     * Hands ChatFlow.waitFor a lookup that yields the first fragment of the type that already has
     * a view, and null until one does. A fragment that is attached but not yet inflated is
     * skipped, because callers go on to use its view and bindings.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) throws Exception {
        return ChatFlow.waitFor(type.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return (T) f;
                }
            }
            return null;
        });
    }

    /** Taps the "+" panel's item of this type; the picker it starts answers with data. */
    private static void pick(Activity activity, KitMessageExtraViewFragment extra, int type, Intent data) {
        // Every panel item of the type is clicked, and the first activity started for result is
        // taken as the picker. That item's click must start an activity for result, or there is
        // nothing to answer.
        for (Object item : extra.viewModel.items) {
            if (((ExtraViewItem) item).viewType == type) {
                ((ExtraViewItem) item).clickListener.onClick(extra.getView());
            }
        }
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
    }

    /** The message of this type in the user's queue; its body holds the server path under field. */
    private Map<String, Object> arrived(long userId, int type) throws Exception {
        // Looks in the user's server queue for a message whose messageType field equals type, for
        // example 2 for the album picture below, and waits until one is there.
        return ChatFlow.waitFor("message type " + type, () -> ChatFlow.queued(server, userId, "messageType", type));
    }

    /**
     * The body is a JSON string inside the queued message, so it is parsed again to read the
     * field. The assertion proves the upload stored exactly the bytes sent under that relative
     * path in the server's file directory.
     */
    private String storedPath(Map<String, Object> message, String field, byte[] expected) throws Exception {
        JsonObject body = JsonParser.parseString(String.valueOf(message.get("body"))).getAsJsonObject();
        String path = body.get(field).getAsString();
        assertArrayEquals(expected, Files.readAllBytes(new File(server.state.fileDir, path).toPath()));
        return path;
    }

    @Test
    public void pictureFromTheAlbumReachesTheFriend() throws Exception {
        // The trailing bytes differ from the next test's, so each byte comparison can only pass
        // against its own upload.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        File picture = file("beach.png", png);
        KitUserMessageActivity activity = openChat();
        activity.binding.extraIcon.performClick();
        KitMessageExtraViewFragment extra = page(activity, KitMessageExtraViewFragment.class);

        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        pick(activity, extra, KitMessageExtraViewFragment.TYPE_ALBUM,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));

        // An album picture arrives as type 2, with the server path under imagePath.
        Map<String, Object> message = arrived(friend.id, 2);
        String path = storedPath(message, "imagePath", png);
        // The row is matched on the id of the message the friend received, so it is the same
        // message on both sides.
        ChatItemPresenter row = ChatFlow.waitFor("the picture's row", () -> activity.viewModel.items.stream().filter(i -> i.getExtra() != null
                && message.get("messageId").equals(i.getExtra().getMessageId())).findFirst().orElse(null));
        // The local record holds the server's path, not the cache file path, once the upload has
        // finished.
        assertTrue(MessageDaoImpl.getMessageEntity((String) message.get("messageId"), friend.id, false).getContent().contains(path));

        imcore.Im.shot(activity, "chatrows-image-row");
        // Tapping the image starts the pager from the application context, so the intent is read
        // from the application's shadow.
        row.imageClickListener.onClick(activity.binding.recyclerView);
        Intent pager = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        MessageImagePagerActivity gallery = Robolectric.buildActivity(MessageImagePagerActivity.class, pager).setup().get();
        // The pager lists the picture by its server path.
        ChatFlow.waitFor("the gallery's picture", () -> gallery.images.contains(path));
        imcore.Im.shot(gallery, "chatrows-image-pager");
    }

    /**
     * Unlike the panel route, the gallery icon starts the picker directly, with no "+" panel in
     * between.
     */
    @Test
    public void galleryButtonSendsTheAlbumPicture() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 4, 5, 6};
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file("cat.png", png).getPath());
        KitUserMessageActivity activity = openChat();
        activity.binding.galleryIcon.performClick();

        // The icon must start the picker for result, so its answer comes back to the chat screen.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        storedPath(arrived(friend.id, 2), "imagePath", png);
    }

    @Test
    public void pickedFileReachesTheFriend() throws Exception {
        // A picked document arrives as type 5, with the server path under filePath and the
        // original file name kept in the body.
        byte[] pdf = "%PDF-1.4 minutes of the meeting".getBytes("UTF-8");
        File doc = file("minutes.pdf", pdf);
        KitUserMessageActivity activity = openChat();
        activity.binding.extraIcon.performClick();
        KitMessageExtraViewFragment extra = page(activity, KitMessageExtraViewFragment.class);

        // The file picker answers with a file URI in the intent's data rather than a list of
        // paths.
        pick(activity, extra, KitMessageExtraViewFragment.TYPE_FILE, new Intent().setData(Uri.fromFile(doc)));

        Map<String, Object> message = arrived(friend.id, 5);
        storedPath(message, "filePath", pdf);
        assertTrue(String.valueOf(message.get("body")).contains("minutes.pdf"));
    }

    /**
     * Covers the receiving side: Bob's message names a server file, and the file screen downloads
     * it under its display name.
     */
    @Test
    public void receivedFileOpensInTheFileScreenAndDownloads() throws Exception {
        byte[] sheet = "name,score\nbob,99\n".getBytes("UTF-8");
        // Placed directly in the server's file directory, so the message can point at it without
        // an upload.
        Files.write(new File(server.state.fileDir, "f00d.csv").toPath(), sheet); // bob's upload
        KitUserMessageActivity activity = openChat();
        // The body is a JSON string escaped inside the request JSON. size is 18, matching the
        // sheet's bytes: 11 for the header line and 7 for the data line.
        ChatFlow.post(server, friend, "/api/user/message/send", "{\"toUserId\":" + me.id + ",\"messageId\":\"B-F\",\"messageType\":5,"
                + "\"body\":\"{\\\"name\\\":\\\"scores.csv\\\",\\\"suffixes\\\":\\\"csv\\\",\\\"size\\\":18,\\\"filePath\\\":\\\"f00d.csv\\\"}\"}");
        ChatItemPresenter row = ChatFlow.waitFor("the file's row", () -> activity.viewModel.items.stream()
                .filter(i -> i.getExtra() != null && "B-F".equals(i.getExtra().getMessageId())).findFirst().orElse(null));

        // The file row opens the file screen from the application context. Its intent is then used
        // to build the screen.
        row.fileClickListener.onClick(activity.binding.recyclerView);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        KitFileActivity file = Robolectric.buildActivity(KitFileActivity.class, opened).setup().get();
        KitFileViewModel model = (KitFileViewModel) file.viewModel;
        // The screen's action button starts the download; the test waits on the view model's
        // downloaded flag.
        model.actionListener.onClick(file.getWindow().getDecorView());

        ChatFlow.waitFor("the download", () -> Boolean.TRUE.equals(model.downloaded.get()));
        imcore.Im.shot(activity, "chatrows-file-row");
        imcore.Im.shot(file, "chatrows-file-screen");
        // The saved copy takes the name from the body, scores.csv, not the server's f00d.csv.
        assertArrayEquals(sheet, Files.readAllBytes(new File(AppStorage.getFileDir(), "scores.csv").toPath()));
    }

    @Test
    public void heldVoiceClipReachesTheFriend() throws Exception {
        KitUserMessageActivity activity = openChat();
        // The voice icon shows the record page; the microphone button on it is the one held down.
        activity.binding.voiceIcon.performClick();
        KitMessageAudioRecordFragment voice = page(activity, KitMessageAudioRecordFragment.class);

        // Pressing down starts a recording, whose target path is then readable as voice.fileName.
        voice.onTouch(voice.binding.rightIcon, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        byte[] aac = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 1, 2, 3, 4};
        // Writing after the press means the release sends these bytes.
        Files.write(new File(voice.fileName).toPath(), aac); // what the recorder wrote
        Thread.sleep(1100); // a clip under a second is dropped
        // Releasing sends the clip, which arrives as type 3 with its server path under audioPath.
        voice.onTouch(voice.binding.rightIcon, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        storedPath(arrived(friend.id, 3), "audioPath", aac);
        imcore.Im.shot(activity, "chatrows-voice-row");
    }

    @Test
    public void videoThatCannotBeReadIsMarkedFailed() throws Exception {
        File video = file("broken.mp4", new byte[]{0, 1, 2, 3});
        // The shadowed retriever throws for this path, so reading the video's details fails as if
        // the file were unreadable.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(video.getPath()), new IllegalArgumentException("setDataSource failed"));
        KitUserMessageActivity activity = openChat();
        activity.binding.extraIcon.performClick();
        KitMessageExtraViewFragment extra = page(activity, KitMessageExtraViewFragment.class);

        ArrayList<String> paths = new ArrayList<>();
        paths.add(video.getPath());
        pick(activity, extra, KitMessageExtraViewFragment.TYPE_ALBUM,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));

        // No message reaches the server, so the row is found by its local content naming the file,
        // and its id is kept for the state check.
        String id = ChatFlow.waitFor("the video's row", () -> activity.viewModel.items.stream().filter(i -> i.getExtra() != null
                && i.getExtra().getContent().contains("broken.mp4")).findFirst().map(i -> i.getExtra().getMessageId()).orElse(null));
        // Marked failed, the row offers the resend; left sending, it would offer nothing.
        ChatFlow.waitFor("the failed state", () -> MessageDaoImpl.getMessageEntity(id, friend.id, false).getState() == MessageEntity.STATE_FAILED);
    }

    @Test
    public void videoReachesTheGroupWithItsCover() throws Exception {
        // A group with both users, so the friend's queue gets the group video.
        State.Group group = server.state.createGroup(me.id, "摄影组");
        ChatFlow.join(group, friend.id);
        byte[] mp4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        File video = file("trip.mp4", mp4);
        // The shadow's width, height and rotation are what the chat reads from the video. The
        // 64×36 frame at time 1000 is the picture the cover is made from.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1000, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KitGroupMessageActivity.class).putExtra("roomId", group.id);
        org.robolectric.android.controller.ActivityController<KitGroupMessageActivity> chat =
                Robolectric.buildActivity(KitGroupMessageActivity.class, intent).setup();
        screen = chat;
        KitGroupMessageActivity activity = chat.get();
        ((GroupChatBindingBase) activity.binding).extraIcon.performClick();
        KitMessageExtraViewFragment extra = page(activity, KitMessageExtraViewFragment.class);

        ArrayList<String> paths = new ArrayList<>();
        paths.add(video.getPath());
        pick(activity, extra, KitMessageExtraViewFragment.TYPE_ALBUM,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));

        // A video arrives as type 4, with its own path and a separate coverPath.
        Map<String, Object> message = arrived(friend.id, 4);
        String path = storedPath(message, "videoPath", mp4);
        String cover = JsonParser.parseString(String.valueOf(message.get("body"))).getAsJsonObject().get("coverPath").getAsString();
        // The cover is uploaded as its own file next to the video.
        assertTrue(new File(server.state.fileDir, cover).isFile());

        // Tapping the row opens the player; with the server's path it plays from the file server.
        GroupMessageItem row = ChatFlow.waitFor("the video's row", () -> ((GMessageViewModel) activity.viewModel).messageItems.stream()
                .filter(i -> i.getExtra() != null && message.get("messageId").equals(i.getExtra().getMessageId())).findFirst().orElse(null));
        row.videoClick.onClick(((GroupChatBindingBase) activity.binding).recyclerView);
        Intent play = shadowOf(activity).getNextStartedActivity();
        // The player is given the relative server path as video_url; the assertion then checks the
        // plate URL is put in front of it.
        SimplePlayActivity player = Robolectric.buildActivity(SimplePlayActivity.class, play.putExtra("video_url", path)).setup().get();
        assertEquals(WindClient.getInstance().getPlateUrl() + path, player.videoPlayer.mUrl);
        imcore.Im.shot(activity, "chatrows-group-video-row");
        imcore.Im.shot(player, "chatrows-video-player");
    }

    /** Bodies of each message kind, as the server's sync hands them (type, body). */
    private Object[][] kinds(long cardUser) {
        // Ten kinds, each with the body fields its row reads; kind 6's card points at cardUser.
        return new Object[][]{
                {1, "{\"content\":\"明天一起吃饭吗\"}"},
                {8, "{\"content\":\"好的\",\"replyMessageId\":\"k-1\",\"replyMessageUserName\":\"Bob\",\"replyMessageContent\":\"明天一起吃饭吗\",\"messageType\":1}"},
                {2, "{\"imagePath\":\"pics/sea.png\",\"width\":640,\"height\":480}"},
                {3, "{\"audioPath\":\"v01.aac\",\"duration\":3}"},
                {4, "{\"videoPath\":\"trip.mp4\",\"coverPath\":\"trip.png\",\"width\":640,\"height\":360,\"duration\":5}"},
                {5, "{\"name\":\"报告.pdf\",\"suffixes\":\"pdf\",\"size\":2048,\"filePath\":\"f.pdf\"}"},
                {6, "{\"userId\":" + cardUser + ",\"name\":\"Carol\",\"avatar\":\"\"}"},
                {9, "{\"comment\":\"恭喜发财\",\"userRedPackId\":1}"},
                {16, "{\"title\":\"Bob的聊天记录\",\"messageIds\":[\"k-1\"]}"},
                {14, "{}"},
        };
    }

    /** Stores each kind twice (from the other side, then from me) in a room; the number stored. */
    private int store(long roomId, boolean group, long other, Object[][] kinds) {
        // Times run from a minute ago, one second per message, so the 20 rows of ten kinds stay in
        // order and all in the past; the last is 40 seconds old.
        long time = System.currentTimeMillis() - 60_000;
        int n = 0;
        for (Object[] kind : kinds) {
            // The other side's copy is stored first, so for kind 1 k-1 comes from Bob and k-2 from
            // me.
            for (long from : new long[]{other, me.id}) {
                int type = (Integer) kind[0];
                // Kind 9 is stored as type 10 in a group room. A message from me is addressed to
                // the room and one to me is addressed to my id, and every message is stored with
                // state 1.
                MessageDaoImpl.insertMessage(com.selmetix.imlib.db.entity.MessageEntity.MessageEntityBuilder.aMessageEntity()
                        .withMessageId("k-" + (++n)).withContent((String) kind[1]).withType(type == 9 && group ? 10 : type)
                        .withTime(time + n * 1000).withFromId(from).withLoginId(me.id).withRoomId(roomId)
                        .withToId(from == me.id ? roomId : me.id).withIsGroup(group).withState(1).build());
            }
        }
        return n;
    }

    /** Laid out at the screen's size, every row is on the list, each shorter than the list; the words each row shows. */
    private static java.util.List<String> rowsFit(androidx.recyclerview.widget.RecyclerView list, int rows) throws Exception {
        // Waits until the adapter exists and holds at least the expected count; the loop below
        // checks only the first rows positions.
        ChatFlow.waitFor("the rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        // Measured against the root view's size, so each row must fit within one screen-sized
        // list.
        int width = list.getRootView().getWidth();
        int height = list.getRootView().getHeight();
        java.util.List<String> words = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            // The first pass lays the row out and idles the main looper, so work its binding
            // posted can run. The second pass lays it out again with that work done.
            for (int pass = 0; pass < 2; pass++) { // the second pass after the rows' bindings ran
                list.scrollToPosition(i);
                list.measure(android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY),
                        android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY));
                list.layout(0, 0, width, height);
                if (pass == 0) {
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                }
            }
            android.view.View row = list.getLayoutManager().findViewByPosition(i);
            // A row that is missing, zero high, or as tall as the list fails with its height
            // against the list's in the message.
            assertTrue("row " + i + " " + (row == null ? "none" : row.getHeight() + " of " + list.getHeight()), row != null && row.getHeight() > 0 && row.getHeight() < list.getHeight());
            StringBuilder text = new StringBuilder();
            collect(row, text);
            words.add(text.toString());
        }
        return words;
    }

    /**
     * Walks the view tree depth first and adds each shown TextView's text, ending each with '|'.
     * Hidden texts and their subtrees are left out.
     */
    private static void collect(android.view.View view, StringBuilder text) {
        if (view instanceof android.widget.TextView && view.isShown()) {
            text.append(((android.widget.TextView) view).getText()).append('|');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** A chat with messages of every kind, sent and received, shows a row for each, with its content. */
    @Test
    public void chatsShowARowForEveryKind() throws Exception {
        // Both users and the friend relation are put in the local database, so rows can show names
        // without asking the server.
        for (State.User u : new State.User[]{me, friend}) {
            com.selmetix.imlib.db.dao.impl.UserDaoImpl.insertUser(com.selmetix.imlib.db.entity.UserEntity.UserEntityBuilder.anUserEntity()
                    .withUid(u.id).withName(u.name).withAccount(u.account).build(), 0);
        }
        com.selmetix.imlib.db.dao.impl.UserDaoImpl.insertFriendRelation(com.selmetix.imlib.db.entity.FriendRelationEntity.FriendRelationEntityBuilder
                .aFriendRelationEntity().withUid(friend.id).withFriendTagId(0).withRelation(2).withLoginId(me.id).build());
        int rows = store(friend.id, false, friend.id, kinds(friend.id));
        KitUserMessageActivity activity = openChat();
        // Row 1 is k-2, my copy of the first kind's text, so a sent text must show its words.
        assertTrue(rowsFit(activity.binding.recyclerView, rows).get(1).contains("明天一起吃饭吗"));
        for (int at = 0; at < rows; at += 3) {
            activity.binding.recyclerView.scrollToPosition(at);
            imcore.Im.shot(activity, "chatrows-user-kinds-" + at);
        }
        screen.destroy();

        // the same messages forwarded as one record: its detail lists each under a date header
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 1; i <= rows; i++) {
            ids.add("k-" + i);
        }
        org.robolectric.android.controller.ActivityController<com.lanbevan.message.ui.ZipMessageDetailActivity> record = Robolectric.buildActivity(
                com.lanbevan.message.ui.ZipMessageDetailActivity.class, new Intent().putStringArrayListExtra("messageIds", ids)).setup();
        screen = record;
        com.lanbevan.message.ui.fragment.ZipMessageDetailFragment detail =
                (com.lanbevan.message.ui.fragment.ZipMessageDetailFragment) record.get().getSupportFragmentManager().getFragments().get(0);
        // rows + 1, because the record's list has one date header above the messages.
        rowsFit(detail.binding.recyclerView, rows + 1);
        for (int at = 0; at <= rows; at += 4) {
            detail.binding.recyclerView.scrollToPosition(at);
            imcore.Im.shot(record.get(), "chatrows-record-kinds-" + at);
        }
        screen.destroy();

        State.Group group = server.state.createGroup(me.id, "摄影组");
        ChatFlow.join(group, friend.id);
        // The same ten kinds again, now in the group room, starting over from k-1.
        rows = store(group.id, true, friend.id, kinds(friend.id));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KitGroupMessageActivity.class).putExtra("roomId", group.id);
        org.robolectric.android.controller.ActivityController<KitGroupMessageActivity> chat =
                Robolectric.buildActivity(KitGroupMessageActivity.class, intent).setup();
        screen = chat;
        GroupChatBindingBase page = (GroupChatBindingBase) chat.get().binding;
        java.util.List<String> words = rowsFit(page.recyclerView, rows);
        assertTrue(words.get(1), words.get(1).contains("明天一起吃饭吗")); // my own text in the group shows its words
        for (int at = 0; at < rows; at += 3) {
            page.recyclerView.scrollToPosition(at);
            imcore.Im.shot(chat.get(), "chatrows-group-kinds-" + at);
        }
    }
}
