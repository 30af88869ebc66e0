/*
 * Completable observer that ignores subscription, completion and errors, for callers that
 * subscribe only for the side effect.
 */
package app.event;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class EmptyObserver implements CompletableObserver {

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onSubscribe(Disposable disposable) {

    }
}
