/*
 * Wraps one list of SyncResponse.AckResponse entries. The list is reachable through the setter or
 * through the nested Builder, whose build() passes it into a new instance.
 */
package app.api.request;

import app.chat.SyncResponse;
import java.util.List;

public final class AckRequest {
    private List<SyncResponse.AckResponse> ackResponses;

    public List<SyncResponse.AckResponse> getAckResponses() {
        return ackResponses;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getAckResponses(). A null list stays null.
     */
    public void setAckResponses(List<SyncResponse.AckResponse> ackResponses) {
        this.ackResponses = ackResponses;
    }

    public static final class Builder {
        private List<SyncResponse.AckResponse> ackResponses;

        private Builder() {
        }

        public static Builder anApiAckRequest() {
            return new Builder();
        }

        public AckRequest build() {
            AckRequest ackRequest = new AckRequest();
            ackRequest.setAckResponses(ackResponses);
            return ackRequest;
        }

        public Builder withAckResponses(List<SyncResponse.AckResponse> ackResponses) {
            this.ackResponses = ackResponses;
            return this;
        }
    }

}
