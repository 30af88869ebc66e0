/*
 * Used at the end of the video send chain in MessageSendSource. Each GroupMessageAddForm it
 * receives is saved as the local message's content and then forwarded to the outer emitter. Errors
 * are forwarded unchanged. The subscription's Disposable is handed to the SendCallback, and
 * completion is ignored, so the outer emitter is never completed here.
 */
package app.chat.send;

import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import callback.SendCallback;
import app.api.request.GroupMessageAddForm;

/**
 * 更新本地消息内容后继续发送
 */
public final class MessageUpdateObserver implements io.reactivex.Observer {
    public final io.reactivex.ObservableEmitter emitter;
    public final MessageEntity message;
    public final SendCallback progressListener;

    public MessageUpdateObserver(SendCallback progressListener,MessageEntity message, io.reactivex.ObservableEmitter emitter) {
        this.progressListener = progressListener;
        this.message = message;
        this.emitter = emitter;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        // Giving the Disposable to the listener lets code outside this chain hold the subscription
        // for the whole video chain.
        progressListener.onSubscribe(d);
    }

    @Override
    public void onNext(Object o) {
        // Items must be GroupMessageAddForm; anything else fails this cast.
        GroupMessageAddForm value = (GroupMessageAddForm) o;
        //更改消息内容
        MessageDaoImpl.updateMessageContent(message.getMessageId(), value.getBody());
        emitter.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        emitter.onError(e);
    }

    @Override
    public void onComplete() {

    }
}
