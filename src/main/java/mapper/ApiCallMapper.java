package mapper;

import com.selmetix.imlib.WindClient;

import java.util.List;

import app.api.MessageApi;
import app.api.request.AckRequest;
import app.api.result.DeleteCommentResult;
import app.chat.ApiResponse;
import app.chat.SyncResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * One round of the sync loop after the server's reply: hands the batch to
 * WindClient.dispatchSyncMessages (stores messages, applies events), then acknowledges what was
 * received (POST /api/receiveMessage/ack with the reply's ackResponses), so the server drops it
 * from the queue. A batch without acks completes without a request.
 */
public final class ApiCallMapper implements Function<DeleteCommentResult<SyncResponse>, ObservableSource<ApiResponse<Object>>> {

    public final MessageApi api;

    public ApiCallMapper(MessageApi api) {
        this.api = api;
    }

    @Override
    public ObservableSource<ApiResponse<Object>> apply(DeleteCommentResult<SyncResponse> result) throws Exception {
        // getIncludeNull may give null. In that case nothing is dispatched or acknowledged.
        SyncResponse syncResponse = result.getIncludeNull();
        if (syncResponse == null) {
            return Observable.empty();
        }
        // Dispatch comes before the ack, so messages are stored before the server is told to drop
        // them. If dispatch throws, no ack is sent.
        WindClient.getInstance().dispatchSyncMessages(syncResponse);
        List<SyncResponse.AckResponse> acks = syncResponse.getAckResponses();
        // A batch with a null or empty ack list completes without a request.
        if (acks == null || acks.isEmpty()) {
            return Observable.empty();
        }
        return api.ack(AckRequest.Builder.anApiAckRequest().withAckResponses(acks).build());
    }
}
