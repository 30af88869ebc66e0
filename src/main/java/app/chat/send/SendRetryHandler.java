/*
 * Decides per error whether a message send is retried: errors other than ApiException are retried
 * after one second, at most twice per RetryCounter, and everything else ends the stream with that
 * error.
 */
package app.chat.send;

import java.util.concurrent.TimeUnit;

import exception.ApiException;
import log.Logger;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

// 流处理：错误流转换为重试拦截器
public final class SendRetryHandler implements Function<Throwable, Observable<?>> {
    public final RetryCounter retryCounter;

    public SendRetryHandler(final RetryCounter retryCounter) {
        this.retryCounter = retryCounter;
    }

    @Override
    public Observable<?> apply(final Throwable throwable) throws Exception {
        // ApiException is passed straight on and is not counted, so server-reported errors are
        // never retried.
        if (!(throwable instanceof ApiException)) {
            retryCounter.retryCount += 1;
            final int currentRetry = retryCounter.retryCount;
            // Example: the first and second network errors give counts 1 and 2 and are retried;
            // the third gives 3 and is rethrown.
            if (currentRetry <= 2) {
                Logger.log("发消息失败，马上重发");
                return Observable.timer(1000, TimeUnit.MILLISECONDS);
            }
        }
        // 其余情况直接抛出错误
        return Observable.error(throwable);
    }
}
