/*
 * Row model for one custom emotion in the picker grid. A long press asks the hosting fragment to
 * confirm deletion, and a tap sends the emotion as an image message. The emotion field must be
 * filled, and roomId and isGroup set, before the row is tapped, because sendClick reads all three
 * at click time. Sending takes one of two routes chosen by roomId: a post to an event bus or a
 * message entity handed to the IM client.
 */
package app.message.chat;

import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.message.ui.fragment.KitMessageCustomEmotionFragment;
import com.lanbevan.message.vm.MessageCustomViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.CustomEmotionEntity;
import com.selmetix.imlib.db.entity.MessageEntity;

import app.message.ImageMessageBody;
import app.message.MessageBody;
import app.message.MessageType;
import app.track.UserSession;
import base.BaseItemViewModel;
import emotion.DeleteEmotionCallback;

import java.util.UUID;

public final class EmotionItem extends BaseItemViewModel {

    /**
     * Bound emotion; sendClick calls get() on it four times without a null check, so it must hold
     * a value before a tap.
     */
    public final ObservableField<CustomEmotionEntity> emotion = new ObservableField<>();
    public long roomId;
    public boolean isGroup;

    public final View.OnLongClickListener deleteClick = v -> {
        // Casts the base viewModel back to the type the constructor accepts. A non-null callback
        // is then cast to the emotion fragment, so any other Callback implementation would make
        // this cast throw.
        MessageCustomViewModel customViewModel = (MessageCustomViewModel) viewModel;
        CustomEmotionEntity emotionEntity = this.emotion.get();
        MessageCustomViewModel.Callback callback = customViewModel.callback;
        if (callback != null) {
            KitMessageCustomEmotionFragment fragment = (KitMessageCustomEmotionFragment) callback;
            fragment.showConfirmDialog("", "\u786e\u5b9a\u8981\u5220\u9664\u8868\u60c5\u5417\uff1f", "\u786e\u5b9a", true,
                    new DeleteEmotionCallback(fragment, emotionEntity));
        }
        return false;
    };
    public final View.OnClickListener sendClick = v -> {
        ImageMessageBody imageMessageBody = ImageMessageBody.Builder.aMessageBodyImage()
                .withOriginal(emotion.get().getOriginal())
                .withImagePath(emotion.get().getImagePath())
                .withHeight(emotion.get().getHeight())
                .withWidth(emotion.get().getWidth())
                .build();
        // The value -10000 sends the body to the mass_message_send bus channel typed as
        // MessageBody, so no MessageEntity is built for it.
        if (roomId == -10000L) {
            //群发
            LiveEventBus.get("mass_message_send", MessageBody.class)
                    .post(imageMessageBody);
        } else {
            // Each tap builds a fresh entity whose id is "A-" plus a random UUID, so repeated taps
            // send separate messages. roomId is used as both room and recipient, and the sender
            // and login ids both come from the current session.
            MessageEntity imageMessage = MessageEntity.MessageEntityBuilder.aMessageEntity()
                    .withContent(imageMessageBody.toJson())
                    .withTime(System.currentTimeMillis())
                    .withState(0)
                    .withType(MessageType.Image.getType())
                    .withFromId(UserSession.getUserId())
                    .withLoginId(UserSession.getUserId())
                    .withMessageId("A-" + UUID.randomUUID().toString())
                    .withRoomId(roomId)
                    .withReplyMessageId("empty")
                    .withRead(false)
                    .withIsGroup(isGroup)
                    .withToId(roomId)
                    .build();
            // Send results are dropped through a callback whose methods do nothing.
            WindClient.getInstance().sendMessage(new EmptySendCallback(), imageMessage);
        }
    };

    public EmotionItem(MessageCustomViewModel viewModel) {
        super(viewModel);
    }
}
