/*
 * Marks a batch of reported ids as handled, both in the pipeline's pending map and in the database
 * for the pipeline's chat.
 */
package app.chat.send;

import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;

import java.util.List;

import log.Logger;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

// 副作用：更新已读状态
public final class ReadStatusUpdater implements Function<List<String>, Observable<String>> {

    public final MessageSendPipeline pipeline;

    public ReadStatusUpdater(final MessageSendPipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public Observable<String> apply(final List<String> t) throws Exception {
        for (final String messageId : t) {
            // Flipping to true rather than removing keeps the id in the map, and
            // PendingMessageCollector skips it from then on.
            this.pipeline.pendingMessages.put(messageId, true);
        }
        MessageDaoImpl.updateMessageReaded(t, pipeline.chatId);
        Logger.log("更新数据成功");
        // The emitted empty string only signals completion to the final subscriber, which ignores
        // values.
        return Observable.just("");
    }
}
