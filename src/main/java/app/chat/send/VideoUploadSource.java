/*
 * Produces the server path for a video message's video file, with the prefix deciding whether to
 * upload. The content is parsed as VideoContent. A video path starting with ChatVideo is emitted
 * without any request. Any other path is uploaded as a file with type ChatVideo, and the response
 * data is emitted as it arrives. Progress is sent to the SendCallback as a whole percent for the
 * message id, and upload errors are sent to onError unchanged.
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

public final class VideoUploadSource implements io.reactivex.ObservableOnSubscribe<String> {
    public final MessageEntity message;
    public final SendCallback progressListener;

    public VideoUploadSource(SendCallback progressListener,MessageEntity message) {
        this.message = message;
        this.progressListener = progressListener;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
        Gson gson = new Gson();
        VideoContent body = gson.fromJson(message.getContent(), VideoContent.class);
        final String videoPath=body.getVideoPath();
        // e.g. "ChatVideo/v.mp4" is emitted directly, while "/sdcard/v.mp4" goes on to the upload
        // below.
        if(videoPath.startsWith("ChatVideo")){
            emitter.onNext(videoPath);
            return;
        }
        final io.reactivex.ObservableEmitter emitter1 = (io.reactivex.ObservableEmitter) emitter;
        String serviceUploadUrl = WindClient.getInstance().getUploadUrl();
        net.rentarex.UploadRequest response = new net.rentarex.UploadRequest<>(serviceUploadUrl);
        response.tag("KitMessageSendDispatcher");
        response.params("type", "ChatVideo");
        // No existence check is made on this path before it is attached to the request.
        File file = new File(videoPath);
        response.params("file", file);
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
                // Whatever the server returns, even an empty value, is emitted as the video path.
                emitter1.onNext(filePath);
            }

            @Override
            public void uploadProgress(http.model.Progress progress) {
                super.uploadProgress(progress);
                // The percent is truncated, e.g. a fraction of 0.999 reports 99.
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
