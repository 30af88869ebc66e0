/*
 * Polls a chat's map of pending message ids every two seconds, reports the unread ones as read to
 * the server and marks them done locally. Data flows from the shared map through
 * PendingMessageCollector, MessageReadMapper and ReadStatusUpdater; the map and chat id live on
 * the pipeline and are read by each stage. Errors anywhere in the chain wait two seconds and
 * restart it, so polling goes on until the stored subscription is disposed.
 */
package app.chat.send;

import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * 单个聊天会话的已读上报管道。
 * <p>
 * 核心职责：
 * 1. 缓冲待处理的消息ID（每2秒检查一次）
 * 2. 调用已读接口，并更新数据库已读状态
 * 3. 出错后延迟2秒重试
 */
public final class MessageSendPipeline {

    /** 聊天会话ID */
    public final long chatId;

    /** 临时消息缓冲区：消息ID -> 是否已处理（true=已处理，false=待处理） */
    public final ConcurrentHashMap<String, Boolean> pendingMessages = new ConcurrentHashMap<>();

    /** 订阅对象 */
    public Disposable subscription;

    /**
     * Building the pipeline starts polling at once on the io scheduler. The same map instance is
     * emitted on every repeat, so ids added later are seen on the next poll, about two seconds
     * after the previous one completes.
     */
    public MessageSendPipeline(final long chatId) {
        // Set before the stream is built, since MessageReadMapper and ReadStatusUpdater read it
        // from the pipeline.
        this.chatId = chatId;

        // ========== 步骤1：构建消息读取流 ==========
        // 从缓冲区取出所有消息标记
        final Observable disposableStream = Observable.just(pendingMessages);
        // 延迟重复：每2秒重复一次
        final Observable repeatStream = disposableStream.repeatWhen(new DelayedRetryMapper());

        // ========== 步骤2：构建消息发送流 ==========
        repeatStream
                // 收集待处理的消息ID
                .flatMap(new PendingMessageCollector(this))
                // 调用已读API
                .flatMap(new MessageReadMapper(this))
                // 更新已读状态
                .flatMap(new ReadStatusUpdater(this))
                // 出错后延迟重试
                .retryWhen(new ExceptionHandler())
                // 指定调度器
                .subscribeOn(Schedulers.io())
                // 订阅流开始执行
                .subscribe(new PendingMessageCollector(this));
    }

    /**
     * 错误重试映射器：延迟2秒后重试。
     * <p>
     * 避免流因错误中断。
     */
    public final class ExceptionHandler implements Function<Observable<Throwable>, Observable<?>> {

        /**
         * Each error is turned into a two-second timer by ErrorRetryDelayMapper, and the timer's
         * emission resubscribes the upstream. No error ends the stream, as there is no retry
         * limit.
         */
        @Override
        public Observable<?> apply(final Observable<Throwable> errors) {
            return errors.flatMap(new ErrorRetryDelayMapper());
        }
    }

    /**
     * 延迟重复映射器：每2秒执行一次。
     * <p>
     * 用于周期性地检查和处理待处理消息。
     */
    public final class DelayedRetryMapper implements Function<Observable<Object>, Observable<?>> {

        /**
         * Each completion of the map emission triggers a two-second timer through
         * RetryDelayMapper, and the timer's emission resubscribes the source, giving the periodic
         * poll.
         */
        @Override
        public Observable<?> apply(final Observable<Object> disposables) throws Exception {
            return disposables.flatMap(new RetryDelayMapper());
        }
    }
}
