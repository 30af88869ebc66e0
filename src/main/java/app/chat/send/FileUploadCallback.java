/*
 * Handles the result of uploading a file attachment for a group send that uses a
 * GroupMessageAddForm. On success with a non-empty server path, that path is set on the parsed
 * file body. The body is serialised into the pending form, saved as the local message's content
 * and the form is emitted. An empty path or a failed request marks the message failed and ends the
 * emitter with ApiException 1005. Progress is logged only.
 */
package app.chat.send;

import android.text.TextUtils;

import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import app.chat.ApiResponse;
import callback.UploadCallback;
import app.message.FileMessageBody;
import exception.ApiException;
import app.api.request.GroupMessageAddForm;
import log.Logger;
import util.MessageUtils;

public final class FileUploadCallback extends UploadCallback<String> {
    public final FileMessageBody fileContent;
    /**
     * The group form that becomes the message to send once its body holds the uploaded file's
     * JSON. It is modified in place.
     */
    public final GroupMessageAddForm pendingMessage;

    public final MessageEntity message;
    public final io.reactivex.ObservableEmitter emitter;

    public FileUploadCallback(MessageEntity message, io.reactivex.ObservableEmitter emitter, FileMessageBody fileContent, GroupMessageAddForm pendingMessage) {
        this.message = message;
        this.emitter = emitter;
        this.fileContent = fileContent;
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
        // Both a null and an empty path are rejected, so a successful request with no data still
        // fails the send.
        if (TextUtils.isEmpty(filePath)) {
            MessageUtils.markSendFailed(message);
            ((io.reactivex.ObservableEmitter) emitter).onError(new ApiException(1005, "文件上传失败"));
            return;
        } else {
            //上传成功 转化为http路径 再发
            fileContent.setFilePath(filePath);
            String body = fileContent.toJson();
            pendingMessage.setBody(body);
            // The form's body is read back for storage, so the saved content and the emitted form
            // match exactly.
            MessageDaoImpl.updateMessageContent(message.getMessageId(), pendingMessage.getBody());
            emitter.onNext(pendingMessage);
        }
    }

    @Override
    public void uploadProgress(http.model.Progress progress) {
        super.uploadProgress(progress);
        // Truncated percent, e.g. a fraction of 0.5 logs 50%.
        int percent = (int) (100 * progress.fraction);
        Logger.info(percent + "%");

    }

    @Override
    public void onError(http.model.Response<ApiResponse<String>> response) {
        super.onError(response);
        Logger.info("上传文件失败");
        // This records the failure on the message and terminates the emitter.
        MessageUtils.markSendFailed(message);
        emitter.onError(new ApiException(1005, "文件上传失败"));
    }
}
