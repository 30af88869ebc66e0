/*
 * Turns an image upload result into emitter events. The path from a successful response goes to
 * onNext as is, and a failed response's error goes to onError. Progress is passed only to the
 * superclass, and the start of the upload is logged.
 */
package app.chat.send;

import app.chat.ApiResponse;
import callback.UploadCallback;
import log.Logger;

public final class ImageUploadCallback extends UploadCallback<String> {
    public final io.reactivex.ObservableEmitter emitter;

    public ImageUploadCallback(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void uploadProgress(http.model.Progress progress) {
        super.uploadProgress(progress);
    }

    @Override
    public void onStart(base.AbstractRequest<ApiResponse<String>, ? extends base.AbstractRequest> request) {
        super.onStart(request);
        Logger.info("开始订阅上传文件");
    }

    @Override
    public void onSuccess(http.model.Response<ApiResponse<String>> response) {
        super.onSuccess(response);
        Logger.info("图片上传成功%s", response.body.getData());
        String filePath = response.body.getData();
        // Unlike the audio and file callbacks, this one has no emptiness check, so any returned
        // value, including an empty one, is emitted.
        emitter.onNext(filePath);
    }

    @Override
    public void onError(http.model.Response<ApiResponse<String>> response) {
        super.onError(response);
        ((io.reactivex.ObservableEmitter) emitter).onError(response.error);
    }
}
