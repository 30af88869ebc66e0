/*
 * Produces the server path for a video message's cover image. On subscribe it parses the message's
 * JSON content as VideoContent and takes the cover path. If no file exists there, that path is
 * emitted unchanged. Otherwise the file is uploaded with type ChatImage and the path from the
 * response is emitted. Upload progress goes to the SendCallback as a whole percent along with the
 * message id. Upload errors are passed to the emitter as they are.
 */
package app.chat.send;

import com.google.gson.Gson;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.MessageEntity;

import java.io.File;

import app.chat.ApiResponse;
import callback.SendCallback;
import callback.UploadCallback;
import app.message.VideoContent;
import log.Logger;

public final class CoverImageUploadSource implements io.reactivex.ObservableOnSubscribe<String> {
    public final MessageEntity message;
    public final SendCallback progressListener;

    public CoverImageUploadSource(SendCallback progressListener, MessageEntity message) {
        this.message = message;
        this.progressListener = progressListener;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
        Gson gson = new Gson();
        VideoContent body = gson.fromJson(message.getContent(), VideoContent.class);
        final String videoPath = body.getCoverPath();
        File file = new File(videoPath);
        // A missing local file means no upload happens; the stored cover path is emitted as is and
        // the method returns before any request is built.
        if (!file.exists()) {
            //没有这个文件啊
            emitter.onNext(videoPath);
            return;
        }
        String serviceUploadUrl = WindClient.getInstance().getUploadUrl();
        net.rentarex.UploadRequest response = new net.rentarex.UploadRequest<>(serviceUploadUrl);
        // The request is tagged with this source instance itself rather than with a shared string.
        response.tag(this);
        response.params("type", "ChatImage");
        response.params("file", file);
        // The raw-typed final copy lets the anonymous callback below capture the emitter.
        final io.reactivex.ObservableEmitter emitter1 = (io.reactivex.ObservableEmitter) emitter;
        response.execute(new UploadCallback<String>() {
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
                // The response data is emitted without an emptiness check.
                emitter1.onNext(filePath);
            }

            @Override
            public void uploadProgress(http.model.Progress progress) {
                super.uploadProgress(progress);
                // e.g. a fraction of 0.73 reports 73 to the listener together with this message's
                // id.
                int progress1 = (int) (100 * progress.fraction);
                progressListener.onProgress(progress1, message.getMessageId());
            }

            @Override
            public void onError(http.model.Response<ApiResponse<String>> response) {
                super.onError(response);
                emitter1.onError(response.error);
            }
        });
    }

}
