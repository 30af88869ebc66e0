/*
 * Callback type that takes a response and an error together in a single handle call.
 */
package app.callback;

import app.error.ApiError;
import app.response.BaseResponse;

/**
 * 处理结果回调
 *
 */

public interface ResultHandler {
    //处理结果回调
    void handle(BaseResponse response, ApiError error);

    interface Observer2 {
    }
}
