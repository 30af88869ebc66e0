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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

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
public class MediaMessageTest {
    private ChatServer server;
    private State.User me;
    private State.User friend;
    private org.robolectric.android.controller.ActivityController<?> screen;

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

    @After
    public void tearDown() {
        if (screen != null) {
            screen.destroy();
        }
        server.stop();
    }

    private KitUserMessageActivity openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KitUserMessageActivity.class).putExtra("roomId", friend.id);
        org.robolectric.android.controller.ActivityController<KitUserMessageActivity> chat =
                Robolectric.buildActivity(KitUserMessageActivity.class, intent).setup();
        screen = chat;
        return chat.get();
    }

    private static File file(String name, byte[] data) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), data);
        return f;
    }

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
        return ChatFlow.waitFor("message type " + type, () -> ChatFlow.queued(server, userId, "messageType", type));
    }

    private String storedPath(Map<String, Object> message, String field, byte[] expected) throws Exception {
        JsonObject body = JsonParser.parseString(String.valueOf(message.get("body"))).getAsJsonObject();
        String path = body.get(field).getAsString();
        assertArrayEquals(expected, Files.readAllBytes(new File(server.state.fileDir, path).toPath()));
        return path;
    }

    @Test
    public void pictureFromTheAlbumReachesTheFriend() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        File picture = file("beach.png", png);
        KitUserMessageActivity activity = openChat();
        activity.binding.extraIcon.performClick();
        KitMessageExtraViewFragment extra = page(activity, KitMessageExtraViewFragment.class);

        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        pick(activity, extra, KitMessageExtraViewFragment.TYPE_ALBUM,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));

        Map<String, Object> message = arrived(friend.id, 2);
        String path = storedPath(message, "imagePath", png);
        ChatItemPresenter row = ChatFlow.waitFor("the picture's row", () -> activity.viewModel.items.stream().filter(i -> i.getExtra() != null
                && message.get("messageId").equals(i.getExtra().getMessageId())).findFirst().orElse(null));
        assertTrue(MessageDaoImpl.getMessageEntity((String) message.get("messageId"), friend.id, false).getContent().contains(path));

        row.imageClickListener.onClick(activity.binding.recyclerView);
        assertEquals(MessageImagePagerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryButtonSendsTheAlbumPicture() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 4, 5, 6};
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file("cat.png", png).getPath());
        KitUserMessageActivity activity = openChat();
        activity.binding.galleryIcon.performClick();

        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        storedPath(arrived(friend.id, 2), "imagePath", png);
    }

    @Test
    public void pickedFileReachesTheFriend() throws Exception {
        byte[] pdf = "%PDF-1.4 minutes of the meeting".getBytes("UTF-8");
        File doc = file("minutes.pdf", pdf);
        KitUserMessageActivity activity = openChat();
        activity.binding.extraIcon.performClick();
        KitMessageExtraViewFragment extra = page(activity, KitMessageExtraViewFragment.class);

        pick(activity, extra, KitMessageExtraViewFragment.TYPE_FILE, new Intent().setData(Uri.fromFile(doc)));

        Map<String, Object> message = arrived(friend.id, 5);
        storedPath(message, "filePath", pdf);
        assertTrue(String.valueOf(message.get("body")).contains("minutes.pdf"));
    }

    @Test
    public void receivedFileOpensInTheFileScreenAndDownloads() throws Exception {
        byte[] sheet = "name,score\nbob,99\n".getBytes("UTF-8");
        Files.write(new File(server.state.fileDir, "f00d.csv").toPath(), sheet); // bob's upload
        KitUserMessageActivity activity = openChat();
        ChatFlow.post(server, friend, "/api/user/message/send", "{\"toUserId\":" + me.id + ",\"messageId\":\"B-F\",\"messageType\":5,"
                + "\"body\":\"{\\\"name\\\":\\\"scores.csv\\\",\\\"suffixes\\\":\\\"csv\\\",\\\"size\\\":18,\\\"filePath\\\":\\\"f00d.csv\\\"}\"}");
        ChatItemPresenter row = ChatFlow.waitFor("the file's row", () -> activity.viewModel.items.stream()
                .filter(i -> i.getExtra() != null && "B-F".equals(i.getExtra().getMessageId())).findFirst().orElse(null));

        row.fileClickListener.onClick(activity.binding.recyclerView);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        KitFileActivity file = Robolectric.buildActivity(KitFileActivity.class, opened).setup().get();
        KitFileViewModel model = (KitFileViewModel) file.viewModel;
        model.actionListener.onClick(file.getWindow().getDecorView());

        ChatFlow.waitFor("the download", () -> Boolean.TRUE.equals(model.downloaded.get()));
        assertArrayEquals(sheet, Files.readAllBytes(new File(AppStorage.getFileDir(), "scores.csv").toPath()));
    }

    @Test
    public void heldVoiceClipReachesTheFriend() throws Exception {
        KitUserMessageActivity activity = openChat();
        activity.binding.voiceIcon.performClick();
        KitMessageAudioRecordFragment voice = page(activity, KitMessageAudioRecordFragment.class);

        voice.onTouch(voice.binding.rightIcon, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        byte[] aac = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 1, 2, 3, 4};
        Files.write(new File(voice.fileName).toPath(), aac); // what the recorder wrote
        Thread.sleep(1100); // a clip under a second is dropped
        voice.onTouch(voice.binding.rightIcon, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        storedPath(arrived(friend.id, 3), "audioPath", aac);
    }

    @Test
    public void videoReachesTheGroupWithItsCover() throws Exception {
        State.Group group = server.state.createGroup(me.id, "摄影组");
        ChatFlow.join(group, friend.id);
        byte[] mp4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        File video = file("trip.mp4", mp4);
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

        Map<String, Object> message = arrived(friend.id, 4);
        String path = storedPath(message, "videoPath", mp4);
        String cover = JsonParser.parseString(String.valueOf(message.get("body"))).getAsJsonObject().get("coverPath").getAsString();
        assertTrue(new File(server.state.fileDir, cover).isFile());

        // Tapping the row opens the player; with the server's path it plays from the file server.
        GroupMessageItem row = ChatFlow.waitFor("the video's row", () -> ((GMessageViewModel) activity.viewModel).messageItems.stream()
                .filter(i -> i.getExtra() != null && message.get("messageId").equals(i.getExtra().getMessageId())).findFirst().orElse(null));
        row.videoClick.onClick(((GroupChatBindingBase) activity.binding).recyclerView);
        Intent play = shadowOf(activity).getNextStartedActivity();
        SimplePlayActivity player = Robolectric.buildActivity(SimplePlayActivity.class, play.putExtra("video_url", path)).setup().get();
        assertEquals(WindClient.getInstance().getPlateUrl() + path, player.videoPlayer.mUrl);
    }
}
