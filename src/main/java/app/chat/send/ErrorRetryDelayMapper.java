/*
 * Maps each error seen by a retryWhen handler to a two-second timer, so every error is retried
 * after that delay.
 */
package app.chat.send;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ErrorRetryDelayMapper implements Function<Throwable, Observable<?>> {

    @Override
    public Observable<?> apply(final Throwable throwable) throws Exception {
        // 出错后延迟两秒重试
        return Observable.timer(2, TimeUnit.SECONDS);
    }
}
