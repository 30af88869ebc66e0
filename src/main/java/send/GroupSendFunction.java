package send;

import app.api.MessageApi;
import app.api.request.GroupMessageAddForm;
import app.chat.ApiResponse;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * The network step of a group send: POST /api/group/message/send with the message's body.
 */
public final class GroupSendFunction implements Function<GroupMessageAddForm, ObservableSource<ApiResponse<String>>> {

    public final MessageApi api;

    public GroupSendFunction(MessageApi api) {
        this.api = api;
    }

    @Override
    public ObservableSource<ApiResponse<String>> apply(GroupMessageAddForm form) {
        // The group counterpart of SendStepFunction; the form is sent exactly as the upstream step
        // built it.
        return api.sendGMessage(form);
    }
}
