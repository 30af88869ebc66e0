/*
 * Handles the result of uploading an audio file for a group send that uses a GroupMessageAddForm.
 * On success with a non-empty server path, that path replaces the audio path in the parsed audio
 * body. The body is serialised into the pending form, saved as the local message's content and
 * emitted. An empty path or a failed request marks the message failed and ends the emitter with
 * ApiException 1005. Upload progress is logged as a whole percent.
 */
package app.chat.send;

import android.text.TextUtils;

import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import app.chat.ApiResponse;
import callback.UploadCallback;
import app.message.AudioMessageBody;
import exception.ApiException;
import app.api.request.GroupMessageAddForm;
import log.Logger;
import util.MessageUtils;

public final class AudioUploadCallback extends UploadCallback<String> {
    public final AudioMessageBody audioContent;
    /**
     * The group form that is emitted once its body holds the uploaded audio JSON. The same
     * instance is modified rather than rebuilt.
     */
    public final GroupMessageAddForm pendingMessage;

    public final MessageEntity message;
    public final io.reactivex.ObservableEmitter emitter;

    public AudioUploadCallback(MessageEntity message, io.reactivex.ObservableEmitter emitter, AudioMessageBody audioContent, GroupMessageAddForm pendingMessage) {
        this.message = message;
        this.emitter = emitter;
        this.audioContent = audioContent;
        this.pendingMessage = pendingMessage;
    }

    @Override
    public void onStart(base.AbstractRequest<ApiResponse<String>, ? extends base.AbstractRequest> request) {
        super.onStart(request);
        Logger.info("开始订阅上传文件");
    }

    @Override
    public void onSuccess(http.model.Response<ApiResponse<String>> response) {
        super.onSuccess(response);
        //防止创建numm
        String filePath = response.body.getData();
        // Both null and "" count as failure here, even though the HTTP call itself succeeded.
        if (TextUtils.isEmpty(filePath)) {
            MessageUtils.markSendFailed(message);
            ((io.reactivex.ObservableEmitter) emitter).onError(new ApiException(1005, "文件上传失败"));
            return;
        } else {
            //上传成功 转化为http路径 再发
            audioContent.setAudioPath(filePath);
            String body = audioContent.toJson();
            pendingMessage.setBody(body);
            // The content saved locally is read back from the form, so the stored message and the
            // emitted form hold identical JSON.
            MessageDaoImpl.updateMessageContent(message.getMessageId(), pendingMessage.getBody());
            //先存后发
            emitter.onNext(pendingMessage);
        }

    }

    @Override
    public void uploadProgress(http.model.Progress progress) {
        super.uploadProgress(progress);
        // Truncates rather than rounds, e.g. a fraction of 0.999 logs 99%.
        int percent = (int) (100 * progress.fraction);
        Logger.info(percent + "%");

    }

    @Override
    public void onError(http.model.Response<ApiResponse<String>> response) {
        super.onError(response);
        Logger.info("上传文件失败");
        // The failure is recorded on the message and the stream is errored.
        MessageUtils.markSendFailed(message);
        ((io.reactivex.ObservableEmitter) emitter).onError(new ApiException(1005, "文件上传失败"));
    }
}
