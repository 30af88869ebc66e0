/*
 * Maps each completion seen by a repeatWhen handler to a two-second timer, which spaces the
 * pipeline's polls.
 */
package app.chat.send;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class RetryDelayMapper implements Function<Object, Observable<?>> {

    @Override
    public Observable<?> apply(final Object notification)
        throws Exception {
        // 延迟两秒后重复
        return Observable.timer(2, TimeUnit.SECONDS);
    }
}
