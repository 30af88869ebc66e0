/*
 * Bridges an upload's callbacks to an RxJava emitter. A successful response emits its data string
 * as the file URL. A failed response passes its error to onError. Start and progress are only
 * logged. The superclass hooks run before each override does its own work.
 */
package app.chat.action;

import callback.UploadCallback;
import app.chat.ApiResponse;
import log.Logger;

public final class HeadUploadCallback extends UploadCallback<String> {
    private final io.reactivex.ObservableEmitter emitter;

    public HeadUploadCallback(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onStart(base.AbstractRequest<ApiResponse<String>, ? extends base.AbstractRequest> request) {
        super.onStart(request);
        Logger.log("开始订阅上传文件");
    }

    @Override
    public void uploadProgress(http.model.Progress progress) {
        super.uploadProgress(progress);
        // The progress fraction is scaled to a whole percent by truncation. For example, 0.456
        // gives 45 and logs "45%".
        String s=(int) (progress.fraction * 100) + "%";
        Logger.log(s);
    }

    @Override
    public void onSuccess(http.model.Response<ApiResponse<String>> response) {
        super.onSuccess(response);
        // The URL is taken from the body's data field and emitted as the single item.
        String fileUrl = response.body.getData();
        ((io.reactivex.ObservableEmitter) emitter).onNext(fileUrl);
    }

    @Override
    public void onError(http.model.Response<ApiResponse<String>> response) {
        super.onError(response);
        Logger.log("上传文件失败");
        // The response's error is passed to the emitter unchanged.
        Throwable throwable = response.error;
        ((io.reactivex.ObservableEmitter) emitter).onError(throwable);
    }

}
