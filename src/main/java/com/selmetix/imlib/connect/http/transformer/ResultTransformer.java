/*
 * Forwards each of its three static methods unchanged to the matching method of
 * HttpResultTransformer, so the mapping, the error handling and the emitted types are whatever
 * that class produces.
 */
package com.selmetix.imlib.connect.http.transformer;

import app.api.result.DeleteCommentResult;
import app.chat.ApiResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * The name some callers use for HttpResultTransformer; it hands out the same transformers.
 */
public final class ResultTransformer {

    /**
     * The private constructor keeps this holder of static forwards from being instantiated.
     */
    private ResultTransformer() {
    }

    public static <T> ObservableTransformer<ApiResponse<T>, DeleteCommentResult<T>> handle_result() {
        return HttpResultTransformer.handle_result();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> handleResult() {
        return HttpResultTransformer.handleResult();
    }

    public static <T> Observable<DeleteCommentResult<T>> createHttpData(DeleteCommentResult<T> data) {
        return HttpResultTransformer.createHttpData(data);
    }
}
