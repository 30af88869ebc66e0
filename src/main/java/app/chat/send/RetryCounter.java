/*
 * retryWhen handler for message sends that keeps a retry count shared by the per-error
 * SendRetryHandler instances.
 */
package app.chat.send;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

// 重试计数器
public final class RetryCounter implements Function<Observable<Throwable>, Observable<?>> {

    /** 已重试次数 */
    public int retryCount;

    /**
     * Each error gets a handler holding this counter, so the count grows across all errors of this
     * instance.
     */
    @Override
    public Observable<?> apply(final Observable<Throwable> warnings) throws Exception {
        return warnings.flatMap(new SendRetryHandler(this));
    }

}
