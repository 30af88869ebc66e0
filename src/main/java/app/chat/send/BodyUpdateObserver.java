/*
 * Relays each UserMessageAddForm from an upstream Observable to an outer emitter after saving the
 * form's body as the local message's content. Upstream errors are forwarded unchanged. onSubscribe
 * and onComplete do nothing, so this observer never completes the outer emitter.
 */
package app.chat.send;

import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import app.api.request.UserMessageAddForm;

/**
 * 更新本地消息内容后继续发送
 */
public final class BodyUpdateObserver implements io.reactivex.Observer {
    public final io.reactivex.ObservableEmitter emitter;
    public final MessageEntity message;

    public BodyUpdateObserver(MessageEntity message, io.reactivex.ObservableEmitter emitter) {
        this.message = message;
        this.emitter = emitter;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // Items must be UserMessageAddForm; any other type fails the cast.
        UserMessageAddForm value = (UserMessageAddForm) o;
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
