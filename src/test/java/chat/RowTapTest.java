package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MessageUserItemBinding;
import app.databinding.MessageUserItemBinding4;
import app.databinding.MessageUserSelfItemBinding;

import com.lanbevan.message.ui.KitUserMessageActivity;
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
 * the video player opens with its URL, the card opens that user's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RowTapTest {
    private ChatServer server;
    private State.User me;
    private State.User bob;
    private State.User carol;
    private org.robolectric.android.controller.ActivityController<?> screen;

    @Before
    public void setUp() throws Exception {
        server = ChatFlow.start();
        me = ChatFlow.user(server, "alice01", "Alice");
        bob = ChatFlow.user(server, "bob0001", "Bob");
        carol = ChatFlow.user(server, "carol01", "Carol");
        server.state.befriend(me.id, bob.id);
        ChatFlow.logIn(server, me);
        for (State.User u : new State.User[]{me, bob}) { // a row shows its sender's stored name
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

    /** The list's laid-out row bound by this binding class. */
    private static <T extends ViewDataBinding> T drawn(RecyclerView list, Class<T> type) throws Exception {
        return ChatFlow.waitFor(type.getSimpleName(), () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewDataBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
                if (type.isInstance(row)) {
                    return type.cast(row);
                }
            }
            return null;
        });
    }

    @Test
    public void userChatRowsDoTheirKindsJob() throws Exception {
        byte[] aac = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 3, 1, 4};
        Files.write(new File(server.state.fileDir, "v01.aac").toPath(), aac); // bob's clip on the file server
        File cached = new File(storage.AppStorage.getAudioDir(), "v01.aac");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        store(bob.id, false, bob.id, "B-V", 3, "{\"audioPath\":\"v01.aac\",\"duration\":2}");
        store(bob.id, false, me.id, "A-M", 4, "{\"videoPath\":\"trip.mp4\",\"coverPath\":\"trip.png\",\"width\":640,\"height\":360,\"duration\":5}");
        store(bob.id, false, bob.id, "B-C", 6, "{\"userId\":" + carol.id + ",\"name\":\"Carol\",\"avatar\":\"\"}");
        org.robolectric.android.controller.ActivityController<KitUserMessageActivity> chat = Robolectric.buildActivity(KitUserMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KitUserMessageActivity.class).putExtra("roomId", bob.id)).setup();
        screen = chat;
        RecyclerView list = chat.get().binding.recyclerView;

        drawn(list, MessageUserSelfItemBinding.class).frame.performClick(); // my video
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SimplePlayActivity player = Robolectric.buildActivity(SimplePlayActivity.class, play).setup().get();
        assertEquals(WindClient.getInstance().getPlateUrl() + "trip.mp4", player.videoPlayer.mUrl);

        drawn(list, MessageUserItemBinding4.class).card.performClick(); // bob's card of carol
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(carol.id, profile == null ? 0 : profile.getLongExtra("uid", 0));

        View voice = drawn(list, MessageUserItemBinding.class).contentView; // bob's voice
        voice.performClick();
        AnimationDrawable anim = (AnimationDrawable) ((ImageView) voice.findViewById(com.lanbevan.R.id.message_user_item_audio_anim)).getDrawable();
        ChatFlow.waitFor("the played clip", anim::isRunning);
        assertTrue(java.util.Arrays.equals(aac, Files.readAllBytes(cached.toPath())));
    }
}
