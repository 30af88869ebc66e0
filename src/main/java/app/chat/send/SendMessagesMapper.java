/*
 * Sends a batch of user message forms as a single API request through the given MessageApi.
 */
package app.chat.send;

import app.api.MessageApi;
import app.api.request.UserMessageAddForm;
import app.api.request.UserMessageAddRequest;
import app.chat.ApiResponse;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

// 流转换：发送消息列表
public final class SendMessagesMapper implements Function<List<UserMessageAddForm>, Observable<ApiResponse<String>>> {

    public final MessageApi api;

    public SendMessagesMapper(final MessageApi api) {
        this.api = api;
    }

    @Override
    public Observable<ApiResponse<String>> apply(final List<UserMessageAddForm> t) throws Exception {
        // All forms go in one request, so one response covers the whole batch and a failure
        // affects every message in it.
        final UserMessageAddRequest request = new UserMessageAddRequest();
        request.setUserMessageAddForms(t);
        return api.sendMessages(request);
    }
}
