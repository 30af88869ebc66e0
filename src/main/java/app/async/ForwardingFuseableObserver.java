/*
 * Sits between an upstream source and a downstream Observer, passing terminal events through once
 * and offering itself downstream as a QueueDisposable backed by the upstream's queue. onSubscribe
 * has to run first, because it sets upstream and queue, and isDisposed, dispose, clear and isEmpty
 * dereference those fields. The done flag stops a second terminal event from reaching downstream,
 * and a late error goes to RxJavaPlugins.onError instead. onNext and polling are left to
 * subclasses.
 */
package app.async;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.internal.disposables.DisposableHelper;

public abstract class ForwardingFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {
    public final Observer<? super R> downstream;

    public Disposable upstream;

    public QueueDisposable<T> queue;

    public boolean done;

    public ForwardingFuseableObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final boolean offer(R item) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }
        done = true;
        downstream.onError(e);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate accepts d only while no upstream is set, so a repeated onSubscribe does not
        // reach downstream a second time.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            // queue stays null when the upstream is not a QueueDisposable.
            if (d instanceof QueueDisposable) {
                this.queue = (QueueDisposable<T>) d;
            }
            downstream.onSubscribe(this);
        }
    }
}
