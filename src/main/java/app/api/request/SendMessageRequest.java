/*
 * Carries a message body, a numeric message type and a list of receiver ids, exposed through
 * Lombok accessors. The nested builder is reached through its static factory; build() sets only
 * the message type and body on a new request. The receiver list is filled only through setUserIds.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
@Getter
@Setter
public final class SendMessageRequest {
    String body;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    int messageType;
    /** Receivers of a mass send (POST /api/user/message/massFriend). */
    java.util.List<Long> userIds;

    public static final class SendMessageRequestBuilder {
        private String body;
        private String messageId;
        private int messageType;
        private String replyMessageId;
        private long toUserId;

        /**
         * Private, so anApiSendMessageRequest is the only way to obtain a builder.
         */
        private SendMessageRequestBuilder() {
        }

        public static SendMessageRequestBuilder anApiSendMessageRequest() {
            return new SendMessageRequestBuilder();
        }

        /**
         * Returns a new request each time; userIds on it stays null.
         */
        public SendMessageRequest build() {
            SendMessageRequest sendMessageRequest = new SendMessageRequest();
            sendMessageRequest.setMessageType(messageType);
            sendMessageRequest.setBody(body);
            return sendMessageRequest;
        }

        public SendMessageRequestBuilder withBody(String body) {
            this.body = body;
            return this;
        }

        public SendMessageRequestBuilder withMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        /**
         * Stored as given, with no range check.
         */
        public SendMessageRequestBuilder withMessageType(int messageType) {
            this.messageType = messageType;
            return this;
        }

        public SendMessageRequestBuilder withReplyMessageId(String replyMessageId) {
            this.replyMessageId = replyMessageId;
            return this;
        }

        public SendMessageRequestBuilder withToUserId(long toUserId) {
            this.toUserId = toUserId;
            return this;
        }
    }
}
