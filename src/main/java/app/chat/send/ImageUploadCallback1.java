/*
 * Receives the result of uploading one group image message and drives the emitter that feeds the
 * send step. On success the server path is written into the image body. The body is then
 * serialized into the form, stored as the message content in the database, and the form is
 * emitted. On failure or an empty path, the message is marked failed and the emitter ends with an
 * error. Progress is forwarded as a whole percentage.
 */
package app.chat.send;

import android.text.TextUtils;

import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import app.api.request.GroupMessageAddForm;
import app.chat.ApiResponse;
import app.message.ImageMessageBody;
import callback.SendCallback;
import callback.UploadCallback;
import exception.ApiException;
import http.model.Progress;
import http.model.Response;
import io.reactivex.ObservableEmitter;
import log.Logger;
import util.MessageUtils;

/**
 * Upload of a group image message: once the server has the picture, its path replaces the local
 * one in the stored message and the send form, which is then emitted to the send step.
 */
public final class ImageUploadCallback1 extends UploadCallback<String> {
    public final MessageEntity message;
    public final SendCallback progressListener;
    public final ObservableEmitter<GroupMessageAddForm> emitter;
    public final ImageMessageBody imageBody;
    public final GroupMessageAddForm form;

    /**
     * The emitter parameter is raw-typed and is stored as the field typed for GroupMessageAddForm.
     */
    public ImageUploadCallback1(MessageEntity message, SendCallback progressListener, ObservableEmitter emitter,
                                ImageMessageBody imageBody, GroupMessageAddForm form) {
        this.message = message;
        this.progressListener = progressListener;
        this.emitter = emitter;
        this.imageBody = imageBody;
        this.form = form;
    }

    @Override
    public void onSuccess(Response<ApiResponse<String>> response) {
        super.onSuccess(response);
        String path = response.body.getData();
        // A reply without a path counts as a failed upload, with the same code 1005 as the error
        // callback, so nothing is emitted.
        if (TextUtils.isEmpty(path)) {
            MessageUtils.markFailed(message);
            emitter.onError(new ApiException(1005, "文件上传失败"));
            return;
        }
        // The path is set before toJson, so the stored content and the emitted form both carry the
        // server path, not the local one.
        imageBody.setImagePath(path);
        form.setBody(imageBody.toJson());
        MessageDaoImpl.updateMessageContent(message.getMessageId(), form.getBody());
        emitter.onNext(form);
    }

    @Override
    public void onError(Response<ApiResponse<String>> response) {
        super.onError(response);
        Logger.log("上传文件失败");
        MessageUtils.markFailed(message);
        // Passes on the transport's own error when it has one; otherwise it makes the generic 1005
        // upload error.
        emitter.onError(response.error != null ? response.error : new ApiException(1005, "文件上传失败"));
    }

    @Override
    public void uploadProgress(Progress progress) {
        super.uploadProgress(progress);
        if (progressListener != null) {
            // The fraction becomes a truncated percentage: 0.427 gives 42.
            progressListener.onProgress((int) (progress.fraction * 100), message.getMessageId());
        }
    }
}
