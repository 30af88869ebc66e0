/*
 * Filters the pipeline's pending map down to ids not yet handled and also acts as the pipeline's
 * final subscriber. As a subscriber it only stores the Disposable on the pipeline so the polling
 * can be cancelled; emitted values, errors and completion are ignored.
 */
package app.chat.send;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import log.Logger;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

// 过滤：过滤已处理消息
public final class PendingMessageCollector implements Function<ConcurrentMap<String, Boolean>, Observable>, Observer<String> {

    public final MessageSendPipeline pipeline;

    public PendingMessageCollector(final MessageSendPipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // Stored on the pipeline so the periodic stream can be stopped from there.
        this.pipeline.subscription = d;
    }

    @Override
    public void onNext(final String s) {

    }

    @Override
    public void onError(final Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Collects only ids still marked false. An empty result returns Observable.empty() instead of a list, so
     * no request is made for an empty poll.
     */
    @Override
    public Observable apply(final ConcurrentMap<String, Boolean> resultMap) throws Exception {
        final List<String> messageIds = new ArrayList<>();
        // Reads the pipeline's map instead of the argument; both are the same instance, since the
        // pipeline emits its own map.
        for (final String messageId : this.pipeline.pendingMessages.keySet()) {
            // Ids set to true by ReadStatusUpdater stay in the map but are skipped here, so each
            // id is reported once unless it is reset to false.
            if (!this.pipeline.pendingMessages.get(messageId)) {
                messageIds.add(messageId);
            }
        }

        Logger.log("当前需要处理数据量为:%s", messageIds.size());
        Logger.log("临时缓冲区数据为:%s", messageIds);

        return messageIds.isEmpty() ? Observable.empty() : Observable.just(messageIds);
    }
}
