/*
 * For any item, returns Observable.timer, which emits 0L once after 60 seconds. This fits
 * operators that take a Function producing a delay Observable.
 */
package app.chat.action;

import java.util.concurrent.TimeUnit;

public final class SixtySecondDelay implements io.reactivex.functions.Function<Object, io.reactivex.Observable<? extends Long>> {
    @Override
    public io.reactivex.Observable<? extends Long> apply(Object item) {
        final long duration = 60;
        return io.reactivex.Observable.timer(duration, TimeUnit.SECONDS);
    }
}
