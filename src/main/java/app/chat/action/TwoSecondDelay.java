package app.chat.action;

import java.util.concurrent.TimeUnit;

/**
 * Maps each Throwable to a timer that emits once after 2000 milliseconds. This shape fits
 * retryWhen-style handlers that wait two seconds per error.
 */
public final class TwoSecondDelay implements io.reactivex.functions.Function<Throwable, io.reactivex.Observable<? extends Long>> {
    @Override
    public io.reactivex.Observable<? extends Long> apply(Throwable throwable) {
        final long duration = 2000;
        return io.reactivex.Observable.timer(duration, TimeUnit.MILLISECONDS);
    }
}
