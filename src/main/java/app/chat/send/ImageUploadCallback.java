package app.chat.send;

import app.chat.ApiResponse;
import callback.UploadCallback;
import log.Logger;

/**
 * This bridges an image upload result into the emitter: the server path on success, or the upload
 * error on failure.
 */
public final class ImageUploadCallback extends UploadCallback<String> {
    public final ri.k_2 emitter;

    public ImageUploadCallback(ej.b_2.a_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void uploadProgress(eb.c_2 progress) {
        // Progress is not reported for this upload.
        super.uploadProgress(progress);
    }

    @Override
    public void onStart(gb.e_2<ApiResponse<String>, ? extends gb.e_2> request) {
        super.onStart(request);
        Logger.info("开始订阅上传文件");
    }

    @Override
    public void onSuccess(eb.d_2<ApiResponse<String>> response) {
        super.onSuccess(response);
        Logger.info("图片上传成功%s", response.a.getData());
        String filePath = response.a.getData();
        // The server path is emitted without a check for empty.
        emitter.onNext(filePath);
    }

    @Override
    public void onError(eb.d_2<ApiResponse<String>> response) {
        super.onError(response);
        ((ej.b_2.a_2) emitter).e(response.b);
    }
}
