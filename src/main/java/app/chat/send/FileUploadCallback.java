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

/**
 * This callback handles file uploads for group messages. It has the same flow as the one-to-one
 * version, but fills a GroupMessageAddForm.
 */
public final class FileUploadCallback extends UploadCallback<String> {
    public final FileMessageBody fileContent;
    public final GroupMessageAddForm pendingMessage;

    public final MessageEntity message;
    public final ri.k_2 emitter;

    public FileUploadCallback(MessageEntity message, ej.b_2.a_2 emitter, FileMessageBody fileContent, GroupMessageAddForm pendingMessage) {
        this.message = message;
        this.emitter = emitter;
        this.fileContent = fileContent;
        this.pendingMessage = pendingMessage;
    }

    @Override
    public void onStart(gb.e_2<ApiResponse<String>, ? extends gb.e_2> request) {
        super.onStart(request);
        Logger.info("开始订阅上传文件");
    }

    @Override
    public void onSuccess(eb.d_2<ApiResponse<String>> response) {
        super.onSuccess(response);
        //防止创建numm
        String filePath = response.a.getData();
        // A missing server path must fail the send. Continuing would persist and send a body whose
        // file path is empty.
        if (TextUtils.isEmpty(filePath)) {
            MessageUtils.markSendFailed(message);
            ((ej.b_2.a_2) emitter).e(new ApiException(1005, "文件上传失败"));
            return;
        } else {
            //上传成功 转化为http路径 再发
            fileContent.setFilePath(filePath);
            String body = fileContent.toJson();
            pendingMessage.setBody(body);
            // The body is saved locally before onNext, so the stored content already matches what
            // is being sent.
            MessageDaoImpl.updateMessageContent(message.getMessageId(), pendingMessage.getBody());
            emitter.onNext(pendingMessage);
        }
    }

    @Override
    public void uploadProgress(eb.c_2 progress) {
        super.uploadProgress(progress);
        // For example, e = 0.999 becomes 99, because the cast truncates rather than rounds.
        int percent = (int) (100 * progress.e);
        Logger.info(percent + "%");

    }

    @Override
    public void onError(eb.d_2<ApiResponse<String>> response) {
        super.onError(response);
        Logger.info("上传文件失败");
        // This records the failure on the message. It does not terminate the emitter.
        MessageUtils.markSendFailed(message);
    }
}
