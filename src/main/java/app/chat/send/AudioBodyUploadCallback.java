/*
 * Handles the result of uploading an audio file for a one-to-one send that uses a
 * UserMessageAddForm. A non-empty server path from the response is written into the audio body,
 * the body is turned back into JSON and stored in the form and on the local message, and then the
 * form is emitted. An empty path or an upload error marks the message failed and errors the
 * emitter with ApiException code 1005. Progress is only logged.
 */
package app.chat.send;

import android.text.TextUtils;

import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import app.chat.ApiResponse;
import callback.UploadCallback;
import app.message.AudioMessageBody;
import exception.ApiException;
import app.api.request.UserMessageAddForm;
import log.Logger;
import util.MessageUtils;

public final class AudioBodyUploadCallback extends UploadCallback<String> {
    public final AudioMessageBody audioContent;
    /**
     * The same form instance passed in is changed in place and then emitted.
     */
    public final UserMessageAddForm body;//被修改的值

    public final MessageEntity message;
    public final io.reactivex.ObservableEmitter emitter;

    public AudioBodyUploadCallback(MessageEntity message, io.reactivex.ObservableEmitter emitter, AudioMessageBody audioContent, UserMessageAddForm body) {
        this.message = message;
        this.emitter = emitter;
        this.audioContent = audioContent;
        this.body = body;
    }

    @Override
    public void onStart(base.AbstractRequest<ApiResponse<String>, ? extends base.AbstractRequest> request) {
        super.onStart(request);
        Logger.info("开始订阅上传文件");
    }

    @Override
    public void onSuccess(http.model.Response<ApiResponse<String>> response) {
        super.onSuccess(response);
        String filePath = response.body.getData();
        // A request can succeed and still return no path; TextUtils.isEmpty treats both null and
        // "" as a failed upload, and return skips the content update.
        if (TextUtils.isEmpty(filePath)) {
            MessageUtils.markSendFailed(message);
            ((io.reactivex.ObservableEmitter) emitter).onError(new ApiException(1005, "文件上传失败"));
            return;
        } else {
            audioContent.setAudioPath(filePath);
            String bodyString = audioContent.toJson();
            body.setBody(bodyString);
            // Saving before onNext means the stored message already holds the server path when the
            // form moves downstream.
            MessageDaoImpl.updateMessageContent(message.getMessageId(), body.getBody());
            emitter.onNext(body);
        }

    }

    @Override
    public void uploadProgress(http.model.Progress progress) {
        super.uploadProgress(progress);
        // The fraction is scaled by 100 and the int cast truncates, so a fraction of 0.456 logs
        // 45%.
        int percent = (int) (100 * progress.fraction);
        Logger.info(percent + "%");

    }

    @Override
    public void onError(http.model.Response<ApiResponse<String>> response) {
        super.onError(response);
        Logger.info("上传文件失败");
        // The message is marked failed and the downstream emitter gets an error from this path.
        MessageUtils.markSendFailed(message);
        emitter.onError(new ApiException(1005, "文件上传失败"));
    }
}
