/*
 * Bridges an upload callback into an Rx emitter for an image message. On success the uploaded path
 * replaces the image path in the message body, the new body is saved to the database and the
 * updated send form is emitted. An upload error or an empty returned path marks the message failed
 * and ends the stream with an error. Upload progress is reported to the send callback as a percent
 * with the message id.
 */
package app.chat.send;

import android.text.TextUtils;

import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import callback.SendCallback;
import callback.UploadCallback;
import exception.ApiException;
import app.api.request.UserMessageAddForm;
import app.chat.ApiResponse;
import log.Logger;
import app.message.ImageMessageBody;
import util.MessageUtils;
import http.model.Progress;
import http.model.Response;
import base.AbstractRequest;
import io.reactivex.ObservableEmitter;

// 订阅上传回调
public final class ImageUploadSubscriber extends UploadCallback<String> {

    /**
     * The stored message whose state and content are updated from the upload outcome.
     */
    public final MessageEntity message;
    /**
     * Receives the updated form on success or the error on failure.
     */
    public final ObservableEmitter<UserMessageAddForm> emitter;
    public final SendCallback progressListener;
    public final ImageMessageBody imageBody;
    public final UserMessageAddForm request;

    public ImageUploadSubscriber(final MessageEntity message, final io.reactivex.ObservableEmitter emitter, final SendCallback progressListener,
            final ImageMessageBody imageBody, final UserMessageAddForm request) {
        this.message = message;
        this.emitter = emitter;
        this.progressListener = progressListener;
        this.imageBody = imageBody;
        this.request = request;
    }

    /**
     * The upload error is forwarded as is, after the message is marked failed, so downstream retry
     * logic sees the original cause.
     */
    @Override
    public void onError(final Response<ApiResponse<String>> response) {
        super.onError(response);
        Logger.log("上传文件失败");
        // 图片改为失败
        MessageUtils.markFailed(this.message);
        ((io.reactivex.ObservableEmitter) this.emitter).onError(response.error);
    }

    @Override
    public void onStart(final AbstractRequest<ApiResponse<String>, ? extends AbstractRequest> request) {
        super.onStart(request);
        Logger.log("开始订阅上传文件");
    }

    @Override
    public void onSuccess(final Response<ApiResponse<String>> response) {
        super.onSuccess(response);
        // The upload response data is taken as the uploaded image path.
        final String body = response.body.getData();
        // 上传成功后更换地址
        if (TextUtils.isEmpty(body)) {
            // An empty path counts as a failed upload even though the request itself succeeded.
            MessageUtils.markFailed(this.message);
            ((io.reactivex.ObservableEmitter) this.emitter).onError(new ApiException(1005, "文件上传失败"));
        } else {
            // The request body is rebuilt from the image body and then stored, so the database and
            // the form carry the same content before the form is emitted.
            this.imageBody.setImagePath(body);
            this.request.setBody(this.imageBody.toJson());
            MessageDaoImpl.updateMessageContent(this.message.getMessageId(), this.request.getBody());
            // 成功
            ((io.reactivex.ObservableEmitter) this.emitter).onNext(this.request);
        }
    }

    @Override
    public void uploadProgress(final Progress progress) {
        super.uploadProgress(progress);
        // progress.fraction is scaled to a whole percent; for example, 0.456 gives 45, since the cast
        // cuts off the fraction.
        final int percent = (int) (progress.fraction * 100);
        final String messageId = this.message.getMessageId();
        this.progressListener.onProgress(percent, messageId);
    }
}
