/*
 * Observer for a message send request that updates the local state of the sent messages and relays
 * events to an optional inner observer. A result marks all messages sent, an API error marks all
 * failed, and subscription and completion are passed through. A null inner observer is allowed;
 * then only the database state changes.
 */
package app.chat.send;

import com.selmetix.imlib.db.entity.MessageEntity;

import observer.ApiObserver;
import exception.ApiException;
import app.api.result.DeleteCommentResult;
import log.Logger;
import app.message.chat.MessageSendObserver;
import util.MessageUtils;
import io.reactivex.disposables.Disposable;

import java.util.List;

// 订阅API请求
public final class MessageSendCallback extends ApiObserver<DeleteCommentResult> {

    public final ApiObserver<String> callback;
    public final List<MessageEntity> messages;

    public MessageSendCallback(final ApiObserver<String> observer, final List<MessageEntity> messages) {
        this.messages = messages;
        this.callback = observer;
    }

    /**
     * The database is updated before the inner observer hears of success, so its handler sees the
     * sent state.
     */
    public void notifySuccess() {
        Logger.log("发送成功");
        // 发送成功后数据库状态
        MessageUtils.markAllSent(this.messages);
        // The inner observer receives a fixed success text, not the API result.
        if (null != this.callback) {
            this.callback.onNext("发送成功");
        }
    }

    @Override
    public void onApiComplete() {
        if (null != this.callback) {
            this.callback.onApiComplete();
        }
    }

    /**
     * Every message in the batch is marked failed, since the send covers the list as one request.
     */
    @Override
    public void onApiError(final ApiException apiException) {
        Logger.log("发送失败");
        // 发送失败后数据库操作状态
        MessageUtils.markAllFailed(this.messages);
        if (null != this.callback) {
            this.callback.onApiError(apiException);
        }
    }

    @Override
    public void onNext(final DeleteCommentResult t) {
        notifySuccess();
    }

    /**
     * Forwarding the Disposable lets the inner observer cancel the send.
     */
    @Override
    public void onSubscribe(final Disposable d) {
        if (null != this.callback) {
            this.callback.onSubscribe(d);
        }
    }
}
