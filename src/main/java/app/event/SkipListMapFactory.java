/*
 * Gson object constructor returning a fresh ConcurrentSkipListMap, which keeps keys sorted, allows
 * concurrent access and rejects null keys and values, paired with a completable observer that
 * ignores every callback.
 */
package app.event;

import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentSkipListMap;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class SkipListMapFactory implements CompletableObserver, ObjectConstructor {

    public SkipListMapFactory() {
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
