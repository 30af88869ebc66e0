/*
 * Sends the read report for a batch of message ids: the request carries the logged-in user, the
 * pipeline's chat id and the ids, and after the response the same id list is passed on for the
 * status update.
 */
package app.chat.send;

import androidx.appcompat.widget.ApiServiceFactory;

import app.api.MessageApi;
import app.api.request.MessageIdListRequest;
import log.Logger;
import app.track.UserSession;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

// 网络请求：上报已读
public final class MessageReadMapper implements Function<List<String>, Observable<List<String>>> {

    public final MessageSendPipeline pipeline;

    public MessageReadMapper(final MessageSendPipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public Observable<List<String>> apply(final List<String> t) throws Exception {
        Logger.log("发送临时缓冲区数据");

        final MessageIdListRequest request = new MessageIdListRequest();
        request.setFromId(UserSession.getLoginId());
        request.setToId(this.pipeline.chatId);
        request.setMessageIds(t);
        // GroupMessageInserter is used here only for its apply, which discards the response and
        // re-emits the id list.
        return ApiServiceFactory.create(MessageApi.class).userMessageRead(request)
                .flatMap(new GroupMessageInserter(t));
    }
}
