package rx.callable;

import chain.TaskChain;

import app.track.UserSession;

import reactive.Deferred;

import disposable.ReferenceHandle;
import disposable.RunnableHandle;

import helpers.SubscribeHelper;

import functions.Callbacks;

import plugins.ErrorHooks;

/**
 * Runs the callable synchronously on subscribe. A null result completes with no value.
 */
public final class CallableSingle<T> extends Deferred<T> implements java.util.concurrent.Callable<T> {

    public final java.util.concurrent.Callable<? extends T> callable;

    public CallableSingle(java.util.concurrent.Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(final TaskChain.Step.StepObserver observer) {
        Callbacks.EmptyRunnable scheduler = Callbacks.EMPTY_RUNNABLE;
        ReferenceHandle<Runnable> cancellable = new RunnableHandle(scheduler);
        // The observer gets the handle before the call, so disposing it inside onSubscribe skips
        // the callable.
        SubscribeHelper.onSubscribe(observer, cancellable);
        if (cancellable.isDisposed()) {
            return;
        }
        T value;
        try {
            value = callable.call();
        } catch (Throwable ex) {
            UserSession.throwIfFatal(ex);
            // Once disposed, the error goes to ErrorHooks instead of the observer.
            if (!cancellable.isDisposed()) {
                observer.onError(ex);
            } else {
                ErrorHooks.onError(ex);
            }
            return;
        }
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
