/*
 * Mutable request with one field, the target user id, set directly or through the nested Builder,
 * whose build copies it into a new instance.
 */
package app.api.request;

public final class WithdrawMessageRequest {

    private long toUserId;

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public static final class Builder {

        private long toUserId;

        private Builder() {
        }

        public static WithdrawMessageRequest.Builder anApiWithdrawEachMessageRequest() {
            return new WithdrawMessageRequest.Builder();
        }

        /**
         * No check is made on the id; a Builder on which this is never called builds a request
         * with toUserId 0.
         */
        public WithdrawMessageRequest.Builder withToUserId(long toUserId) {
            this.toUserId = toUserId;
            return this;
        }


        public WithdrawMessageRequest build() {
            WithdrawMessageRequest apiWithdrawEachMessageRequest = new WithdrawMessageRequest();
            apiWithdrawEachMessageRequest.setToUserId(toUserId);
            return apiWithdrawEachMessageRequest;
        }
    }
}
