/*
 * Identifies a direct message to withdraw by its message id and the receiving user's id. The class
 * has no Lombok getters or setters, so it declares its accessors by hand, and the nested builder's
 * build() relies on those setters to fill a new instance.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class UserMessageWithdrawRequest {

    String messageId;
    /**
     * Primitive, so it reads 0 when the builder never set it.
     */
    long toUserId;

    public static final class UserMessageWithdrawRequestBuilder {
        private String messageId;
        private long toUserId;

        private UserMessageWithdrawRequestBuilder() {
        }

        public static UserMessageWithdrawRequestBuilder anApiUserMessageWithdrawRequest() {
            return new UserMessageWithdrawRequestBuilder();
        }

        /**
         * Uses the hand-written setters declared below and returns a new request each time.
         */
        public UserMessageWithdrawRequest build() {
            UserMessageWithdrawRequest userMessageWithDrawRequest = new UserMessageWithdrawRequest();
            userMessageWithDrawRequest.setMessageId(messageId);
            userMessageWithDrawRequest.setToUserId(toUserId);
            return userMessageWithDrawRequest;
        }

        public UserMessageWithdrawRequestBuilder withMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public UserMessageWithdrawRequestBuilder withToUserId(long toUserId) {
            this.toUserId = toUserId;
            return this;
        }
    }

    public String getMessageId() {
        return messageId;
    }

    public long getToUserId() {
        return toUserId;
    }

    /**
     * Called by the builder's build(), so renaming or removing it breaks the builder; a message id
     * that was never given arrives as null.
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Also used by build() to copy the receiving user's id.
     */
    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }
}
