/*
 * Wraps a Callable as an RxJava Maybe. On each subscription it runs the callable on the
 * subscribing thread and emits success for a non-null result, completion for null, or the thrown
 * error. It is also a Callable itself, and its call() delegates straight to the wrapped one.
 */
package rx.callable;

import app.track.UserSession;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallableSingle<T> extends Maybe<T> implements java.util.concurrent.Callable<T> {

    public final java.util.concurrent.Callable<? extends T> callable;

    public CallableSingle(java.util.concurrent.Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(final MaybeObserver<? super T> observer) {
        Runnable scheduler = Functions.EMPTY_RUNNABLE;
        Disposable cancellable = Disposables.fromRunnable(scheduler);
        // The observer gets the disposable before the call so it can cancel; if it disposes during
        // onSubscribe, the callable never runs.
        observer.onSubscribe(cancellable);
        if (cancellable.isDisposed()) {
            return;
        }
        T value;
        try {
            value = callable.call();
        } catch (Throwable ex) {
            UserSession.throwIfFatal(ex);
            // Once disposed, the error goes to RxJavaPlugins instead of the observer.
            if (!cancellable.isDisposed()) {
                observer.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
            return;
        }
        // A dispose during the call drops the result without signalling anything.
        if (!cancellable.isDisposed()) {
            if (value == null) {
                observer.onComplete();
            } else {
                observer.onSuccess(value);
            }
        }
    }

    @Override
    public final T call() throws Exception {
        return callable.call();
    }
}
