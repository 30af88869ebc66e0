/*
 * Bridges upload callbacks into an RxJava ObservableEmitter. A successful upload pushes the data
 * string from the response body downstream, and a failure forwards the response's error to the
 * emitter. Start and progress events only write to the log.
 */
package app.chat.action;

import callback.UploadCallback;
import app.chat.ApiResponse;
import log.Logger;

import http.model.Progress;
import http.model.Response;
import base.AbstractRequest;

import io.reactivex.ObservableEmitter;

/**
 * @className ImageUploadCallback
 */
public class ImageUploadCallback extends UploadCallback<String> {
    public final ObservableEmitter<String> emitter;
    public ImageUploadCallback(ObservableEmitter<String> e) {
        emitter = e;
    }

    @Override
    public void onStart(AbstractRequest<ApiResponse<String>, ? extends AbstractRequest> request) {
        // Each override calls super first, so the base callback's own handling still runs before
        // the emitter or log is touched.
        super.onStart(request);
        Logger.log("开始订阅上传文件");
    }

    @Override
    public void onSuccess(Response<ApiResponse<String>> response) {
        super.onSuccess(response);
        ApiResponse<String> dataResponse = response.body;
        String url = dataResponse.getData();
        emitter.onNext(url);
    }

    @Override
    public void onError(Response<ApiResponse<String>> response) {
        super.onError(response);
        Logger.log("上传文件失败");
        Throwable exception = response.error;
        emitter.onError(exception);
    }

    @Override
    public void uploadProgress(Progress progress) {
        super.uploadProgress(progress);
        // The fraction is scaled and truncated to an int, so 0.456 logs as 45%.
        Logger.log((int)(progress.fraction*100)+"%");

    }
}
