/*
 * Gson object constructor that supplies an empty LinkedTreeMap for map deserialization, combined
 * with an Rx observer whose callbacks do nothing beyond a cast.
 */
package app.event;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import app.api.result.DeleteCommentResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MapObserver implements Observer, ObjectConstructor {

    public MapObserver() {
    }

    @Override
    public final Object construct() {
        return new LinkedTreeMap<>();
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onNext(Object value) {
        // A value of another type throws ClassCastException here; otherwise the result is dropped.
        DeleteCommentResult deleteCommentResult = (DeleteCommentResult) value;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
