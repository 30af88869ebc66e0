package app.chat.action;

import callback.UploadCallback;
import app.chat.ApiResponse;
import log.Logger;

public final class HeadUploadCallback extends UploadCallback<String> {
    private final ri.k_2 emitter;

    public HeadUploadCallback(ej.b_2.a_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onStart(gb.e_2<ApiResponse<String>, ? extends gb.e_2> request) {
        super.onStart(request);
        Logger.log("开始订阅上传文件");
    }

    @Override
    public void uploadProgress(eb.c_2 progress) {
        super.uploadProgress(progress);
        // The progress fraction becomes a whole percentage, e.g. 0.374 is logged as "37%".
        String s=(int) (progress.e * 100) + "%";
        Logger.log(s);
    }

    @Override
    public void onSuccess(eb.d_2<ApiResponse<String>> response) {
        super.onSuccess(response);
        String fileUrl = response.a.getData();
        ((ej.b_2.a_2) emitter).onNext(fileUrl);
    }

    @Override
    public void onError(eb.d_2<ApiResponse<String>> response) {
        super.onError(response);
        Logger.log("上传文件失败");
        Throwable throwable = response.b;
        ((ej.b_2.a_2) emitter).e(throwable);
    }

}
