package send;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.bean.event.MessageStatusEvent;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import java.util.Collections;

import app.api.result.DeleteCommentResult;
import callback.SendCallback;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * End of a send (group, or one-to-one with its SendCallback): on success the stored message is
 * marked sent (state 1) and "message_success" is posted; on failure it is marked failed (state
 * 2) and "message_error" is posted. The callback, when given, hears the same outcome.
 */
public final class GroupSendObserver implements Observer<DeleteCommentResult<String>> {

    public final MessageEntity message;
    public final SendCallback callback;

    public GroupSendObserver(MessageEntity message) {
        this(message, null);
    }

    public GroupSendObserver(MessageEntity message, SendCallback callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Passing the Disposable on lets the caller cancel the send.
        if (callback != null) {
            callback.onSubscribe(d);
        }
    }

    @Override
    public void onNext(DeleteCommentResult<String> result) {
        // The store is updated before the in-memory entity and the event. Listeners that reload
        // from the database therefore already see state 1.
        MessageDaoImpl.setMessageSuccess(message.getMessageId());
        message.setState(MessageEntity.STATE_SUCCESS);
        LiveEventBus.get("message_success", MessageStatusEvent.class)
                .post(new MessageStatusEvent(Collections.singletonList(message.getMessageId())));
        if (callback != null) {
            // A null payload becomes an empty string, so onSuccess never receives null.
            callback.onSuccess(result.getIncludeNull() == null ? "" : result.getIncludeNull());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every error, network or server, marks the message failed. Nothing here retries.
        MessageDaoImpl.setMessageError(message.getMessageId());
        message.setState(MessageEntity.STATE_FAILED);
        LiveEventBus.get("message_error", MessageStatusEvent.class)
                .post(new MessageStatusEvent(Collections.singletonList(message.getMessageId())));
        if (callback != null) {
            callback.onError(e);
        }
    }

    /**
     * Left empty: success and failure are both settled in onNext and onError.
     */
    @Override
    public void onComplete() {
    }
}
