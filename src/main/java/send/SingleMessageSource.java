package send;

import com.selmetix.imlib.db.entity.MessageEntity;

import app.api.request.UserMessageAddForm;
import callback.SendCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Start of a one-to-one send: emits the request body (UserMessageAddForm) of the stored message.
 * The message's content is sent as it is stored (text, or media already on the file server).
 */
public final class SingleMessageSource implements ObservableOnSubscribe<UserMessageAddForm> {

    public final SendCallback progressListener;
    public final MessageEntity message;

    public SingleMessageSource(SendCallback progressListener, MessageEntity message) {
        this.progressListener = progressListener;
        this.message = message;
    }

    @Override
    public void subscribe(ObservableEmitter<UserMessageAddForm> emitter) throws Exception {
        UserMessageAddForm form = UserMessageAddForm.UserMessageAddFormBuilder.anApiSendMessageRequest()
                .withMessageId(message.getMessageId())
                .withMessageType(message.getType())
                .withReplyMessageId(message.getReplyMessageId())
                .withToUserId(message.getToId())
                .withType("user")
                .withChatId(message.getRoomId())
                .withBody(message.getContent())
                .build();
        if (progressListener != null) {
            progressListener.onProgress(100, message.getMessageId());
        }
        emitter.onNext(form);
        emitter.onComplete();
    }
}
