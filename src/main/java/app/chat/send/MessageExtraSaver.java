/*
 * Stores messages from an API result locally as read messages. For each message with a body it
 * builds a message extra, looks the id up in the database on the io scheduler, and inserts it only
 * when the lookup finds nothing. Messages with an empty body are skipped. Errors and completion of
 * the source stream are ignored.
 */
package app.chat.send;

import android.text.TextUtils;

import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;

import java.util.ArrayList;
import java.util.List;

import app.api.result.DeleteCommentResult;
import app.chat.ChatMessage;
import app.message.MessageType;
import app.track.UserSession;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

//消息转存
public final class MessageExtraSaver implements Observer<DeleteCommentResult> {

    @Override
    public void onSubscribe(final Disposable d) {

    }

    @Override
    public void onNext(final DeleteCommentResult listApiResponse) {
        // The result is read as a list of chat messages through an unchecked cast.
        final List<ChatMessage> chatMessages = (List<ChatMessage>) listApiResponse.get();
        for (final ChatMessage chatMessage : chatMessages) {
            // Messages without a body are not stored at all.
            if (!TextUtils.isEmpty(chatMessage.getBody())) {
                final MessageExtra messageEntity = new MessageExtra();
                messageEntity.setContent(chatMessage.getBody());
                messageEntity.setTime(chatMessage.getMessageCreateTime());
                messageEntity.setFromId(chatMessage.getFromUserId());
                messageEntity.setGroup(chatMessage.getGroup());
                messageEntity.setLoginId(UserSession.getLoginId());
                messageEntity.setMessageId(chatMessage.getMessageId());
                // Stored messages are marked read, since they come from the server rather than
                // arriving as new messages.
                messageEntity.setRead(true);
                messageEntity.setReplyMessageId("empty");
                messageEntity.setType(MessageType.getMessageTypeEnum(chatMessage.getMessageType()));
                messageEntity.setToId(chatMessage.getToId());
                messageEntity.setState(1);
                try {
                    final List<String> ids = new ArrayList<>();
                    ids.add(messageEntity.getMessageId());
                    // The lookup is done per message with a one-id list; the insert decision is
                    // made later in ExtraInsertObserver when the lookup finishes.
                    final Single<List<MessageEntity>> messageRx = MessageDaoRxImpl.getMessageRx(ids);
                    final Scheduler scheduler = Schedulers.io();
                    // The lookup runs on the io scheduler and its result is observed on the main
                    // thread, so the insert itself is started from the main thread.
                    messageRx.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ExtraInsertObserver(messageEntity));

                } catch (final Exception e) {
                    // Only exceptions thrown while building or subscribing the lookup land here;
                    // errors from the lookup itself go to ExtraInsertObserver, which ignores them.
                    log.Logger.log(e.getMessage() + "======-=-=-==-==1=-=-=-3" + e.getCause());
                }


            }
        }

    }

    @Override
    public void onError(final Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
