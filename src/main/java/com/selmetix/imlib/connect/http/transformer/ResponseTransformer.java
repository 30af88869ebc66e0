/*
 * Exposes ResultErrorHandler.applyResult from the same package through a nested class of the same
 * name. Any exception that call throws is returned as an error Observable rather than thrown to
 * the caller.
 */
package com.selmetix.imlib.connect.http.transformer;

import app.chat.ApiResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * The name some callers use for the response mapping of HttpResultTransformer.handle_result:
 * ResponseTransformer.ResultErrorHandler.applyResult(response).
 */
public final class ResponseTransformer {

    private ResponseTransformer() {
    }

    public static final class ResultErrorHandler {

        private ResultErrorHandler() {
        }

        public static ObservableSource applyResult(ApiResponse response) {
            try {
                // The fully qualified name is required because the nested class shadows the
                // top-level ResultErrorHandler; a plain call here would recurse into this method.
                return com.selmetix.imlib.connect.http.transformer.ResultErrorHandler.applyResult(response);
            } catch (Exception e) {
                return Observable.error(e);
            }
        }
    }
}
