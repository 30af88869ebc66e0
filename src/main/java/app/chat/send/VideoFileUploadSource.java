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

/**
 * This emits the video path for a send. It uploads the local file when it exists, and otherwise
 * passes the stored path through unchanged.
 */
public final class VideoFileUploadSource implements ri.l_2<String> {
    public final MessageEntity message;
    public final SendCallback progressListener;

    public VideoFileUploadSource(SendCallback progressListener, MessageEntity message) {
        this.message = message;
        this.progressListener = progressListener;
    }

    @Override
    public void subscribe(ri.k_2<String> emitter) throws Exception {
        Gson gson = new Gson();
        VideoContent body = gson.fromJson(message.getContent(), VideoContent.class);
        final String videoPath = body.getVideoPath();
        File file = new File(videoPath);
        // A missing local file is taken to mean the path is already remote, so it is emitted as it
        // is and no upload happens.
        if (!file.exists()) {
            //没有这个文件啊
            emitter.onNext(videoPath);
            return;
        }
        String serviceUploadUrl = WindClient.getInstance().getUploadUrl();
        fb.b_2 response = new fb.b_2<>(serviceUploadUrl);
        response.d = "KitGMessageSendDispatcher";
        response.g("ChatVideo");
        response.h(file);
        final ej.b_2.a_2 emitter1 = (ej.b_2.a_2) emitter;
        response.b(new UploadCallback<String>() {
            @Override
            public void onStart(gb.e_2<ApiResponse<String>, ? extends gb.e_2> request) {
                super.onStart(request);
                Logger.info("开始订阅上传文件");
            }

            @Override
            public void onSuccess(eb.d_2<ApiResponse<String>> response) {
                super.onSuccess(response);
                Logger.info("视频上传成功%s", response.a.getData());
                String filePath = response.a.getData();
                // The server path is emitted without a check for empty. An empty result is
                // rejected later, where the paths are merged.
                emitter1.onNext(filePath);
            }

            @Override
            public void uploadProgress(eb.c_2 progress) {
                super.uploadProgress(progress);
                // The video upload drives the progress shown for this message, as a truncated
                // percent.
                int progress1 = (int) (100 * progress.e);
                progressListener.onProgress(progress1, message.getMessageId());
            }

            @Override
            public void onError(eb.d_2<ApiResponse<String>> response) {
                super.onError(response);
                // Errors are forwarded to the emitter, so the zipped video send terminates.
                emitter1.e(response.b);
            }
        });
    }

}
