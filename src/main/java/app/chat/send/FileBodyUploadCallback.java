/*
 * Handles the result of uploading a file attachment for a one-to-one send that uses a
 * UserMessageAddForm. A non-empty server path replaces the file path in the parsed file body. The
 * body is serialised into the form, saved on the local message and the form is emitted. An empty
 * path or an upload error marks the message failed and errors the emitter with ApiException 1005.
 * Progress is only logged.
 */
package app.chat.send;

import android.text.TextUtils;

import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import app.chat.ApiResponse;
import callback.UploadCallback;
import app.message.FileMessageBody;
import exception.ApiException;
import app.api.request.UserMessageAddForm;
import log.Logger;
import util.MessageUtils;

public final class FileBodyUploadCallback extends UploadCallback<String> {
    public final FileMessageBody fileContent;
    /**
     * The same form instance is changed in place and later emitted.
     */
    public final UserMessageAddForm body;//被修改的值

    public final MessageEntity message;
    public final io.reactivex.ObservableEmitter emitter;

    public FileBodyUploadCallback(MessageEntity message, io.reactivex.ObservableEmitter emitter, FileMessageBody fileContent, UserMessageAddForm body) {
        this.message = message;
        this.emitter = emitter;
        this.fileContent = fileContent;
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
        // null and "" both count as a failed upload even when the request succeeded; return keeps
        // the local content unchanged.
        if (TextUtils.isEmpty(filePath)) {
            MessageUtils.markSendFailed(message);
            ((io.reactivex.ObservableEmitter) emitter).onError(new ApiException(1005, "文件上传失败"));
            return;
        } else {
            fileContent.setFilePath(filePath);
            String bodyString = fileContent.toJson();
            body.setBody(bodyString);
            // The content is saved before onNext, so downstream code and the local store see the
            // same server path.
            MessageDaoImpl.updateMessageContent(message.getMessageId(), body.getBody());
            emitter.onNext(body);
        }
    }

    @Override
    public void uploadProgress(http.model.Progress progress) {
        super.uploadProgress(progress);
        // e.g. a fraction of 0.25 logs 25%; the cast drops any fractional part.
        int percent = (int) (100 * progress.fraction);
        Logger.info(percent + "%");

    }

    @Override
    public void onError(http.model.Response<ApiResponse<String>> response) {
        super.onError(response);
        Logger.info("上传文件失败");
        // The message is marked failed and the emitter is signalled with an error.
        MessageUtils.markSendFailed(message);
        emitter.onError(new ApiException(1005, "文件上传失败"));
    }
}
