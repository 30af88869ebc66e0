/*
 * Uses getIncludeNull on the DiscoverConfig result and emits the config if it is non-null. If it
 * is null, it returns an empty Observable, so downstream sees completion with no item.
 */
package app.chat.action;

import app.api.result.DeleteCommentResult;
import app.chat.DiscoverConfig;

public final class NullableResultMapper
        implements io.reactivex.functions.Function<DeleteCommentResult<DiscoverConfig>, io.reactivex.Observable<?>> {

    @Override
    public io.reactivex.Observable<?> apply(DeleteCommentResult<DiscoverConfig> apiResponse) {
        DiscoverConfig data = apiResponse.getIncludeNull();
        return data != null ? io.reactivex.Observable.just(data) : io.reactivex.Observable.empty();
    }
}
