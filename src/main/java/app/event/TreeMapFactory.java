/*
 * Gson object constructor returning a new TreeMap, so deserialized keys iterate in sorted order;
 * it also acts as a completable observer whose callbacks do nothing.
 */
package app.event;

import com.google.gson.internal.ObjectConstructor;

import java.util.TreeMap;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class TreeMapFactory implements CompletableObserver, ObjectConstructor {


    public TreeMapFactory() {
    }

    @Override
    public Object construct() {
        return new TreeMap();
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
