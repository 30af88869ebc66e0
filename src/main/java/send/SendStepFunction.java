/*
 * Network step of a one-to-one send as an RxJava Function: each UserMessageAddForm, such as the
 * one SingleMessageSource emits, becomes the observable that MessageApi.sendMessage returns, so it
 * can sit in a flatMap.
 */
package send;

import com.selmetix.imlib.db.entity.MessageEntity;

import app.api.MessageApi;
import app.api.request.UserMessageAddForm;
import app.chat.ApiResponse;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * The network step of a one-to-one send: POST /api/user/message/send with the message's body.
 */
public final class SendStepFunction implements Function<UserMessageAddForm, ObservableSource<ApiResponse<String>>> {

    public final MessageEntity message;
    public final MessageApi api;

    public SendStepFunction(MessageEntity message, MessageApi api) {
        this.message = message;
        this.api = api;
    }

    @Override
    public ObservableSource<ApiResponse<String>> apply(UserMessageAddForm form) {
        return api.sendMessage(form);
    }
}
