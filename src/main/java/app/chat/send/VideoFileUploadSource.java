/*
 * Produces the server path for a video message's video file. On subscribe it parses the content as
 * VideoContent and takes the video path. If no file exists there, the path is emitted unchanged.
 * Otherwise the file is uploaded with type ChatVideo and the path from the response is emitted.
 * Upload progress is reported to the SendCallback as a whole percent with the message id, and
 * failed uploads pass the response's error to onError.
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

public final class VideoFileUploadSource implements io.reactivex.ObservableOnSubscribe<String> {
    public final MessageEntity message;
    public final SendCallback progressListener;

    public VideoFileUploadSource(SendCallback progressListener, MessageEntity message) {
        this.message = message;
        this.progressListener = progressListener;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
        Gson gson = new Gson();
        VideoContent body = gson.fromJson(message.getContent(), VideoContent.class);
        final String videoPath = body.getVideoPath();
        File file = new File(videoPath);
        // A missing local file means no upload happens; the stored video path is emitted as is and
        // no request is built.
        if (!file.exists()) {
            //没有这个文件啊
            emitter.onNext(videoPath);
            return;
        }
        String serviceUploadUrl = WindClient.getInstance().getUploadUrl();
        net.rentarex.UploadRequest response = new net.rentarex.UploadRequest<>(serviceUploadUrl);
        response.tag("KitGMessageSendDispatcher");
        response.params("type", "ChatVideo");
        response.params("file", file);
        // The final raw-typed reference is what the anonymous callback below captures.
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
                Logger.info("视频上传成功%s", response.body.getData());
                String filePath = response.body.getData();
                // The server path is emitted as returned, without an emptiness check here.
                emitter1.onNext(filePath);
            }

            @Override
            public void uploadProgress(http.model.Progress progress) {
                super.uploadProgress(progress);
                // e.g. a fraction of 0.42 reports 42 for this message's id.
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
