package app.async;

import java.util.concurrent.CountDownLatch;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observer that stores the success value or the error and counts down its latch
 * once the source terminates. An upstream received after cancellation is disposed.
 *
 * @param <T> the source value type
 */
public final class BlockingResultObserver<T> extends CountDownLatch
        implements SingleObserver<T>, CompletableObserver, MaybeObserver<T> {

    public T value;
    public Throwable error;

    public Disposable upstream;

    public volatile boolean cancelled;

    public BlockingResultObserver() {
        // The count is one, so the first terminal signal releases waiters. Later countDown calls
        // have no effect.
        super(1);
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onError(Throwable error) {
        // This is written before countDown, so a thread returning from await sees the error or
        // value.
        this.error = error;
        countDown();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        upstream = d;
        // This is checked after storing upstream, so a cancellation that came before subscription
        // still disposes it.
        if (cancelled) {
            d.dispose();
        }
    }

    @Override
    public final void onSuccess(T t) {
        this.value = t;
        countDown();
    }

}
