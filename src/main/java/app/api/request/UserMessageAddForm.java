/*
 * Describes one direct message to add: its body, chat id, message id, a numeric and a string type,
 * the id of a replied-to message, and the receiving user's id. The nested builder can be created
 * only through its static factory. It gathers the seven values, and build() copies every one
 * through the Lombok setters onto a new form. UserMessageAddRequest carries a list of these forms.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
@Getter
@Setter
public final class UserMessageAddForm {
    String body;
    /**
     * chatId and toUserId are separate longs; either one is 0 when the builder never received it.
     */
    long chatId;
    String messageId;
    /**
     * int, so an unset value reads 0, while the String type field reads null.
     */
    int messageType;
    /**
     * Null unless withReplyMessageId is called on the builder.
     */
    String replyMessageId;
    long toUserId;
    String type;

    /**
     * Lombok generates a private no-argument constructor, leaving anApiSendMessageRequest as the
     * only way to create a builder.
     */
    @NoArgsConstructor(access = AccessLevel.PRIVATE)
    public static final class UserMessageAddFormBuilder {
        private String body;
        private long chatId;
        private String messageId;
        private int messageType;
        private String replyMessageId;
        private long toUserId;
        private String type;

        public static UserMessageAddFormBuilder anApiSendMessageRequest() {
            return new UserMessageAddFormBuilder();
        }

        /**
         * Each setter writes its own field, so the order of the copies has no effect; every call
         * returns a new form.
         */
        public UserMessageAddForm build() {
            UserMessageAddForm userMessageAddForm = new UserMessageAddForm();
            userMessageAddForm.setMessageId(messageId);
            userMessageAddForm.setToUserId(toUserId);
            userMessageAddForm.setChatId(chatId);
            userMessageAddForm.setMessageType(messageType);
            userMessageAddForm.setBody(body);
            userMessageAddForm.setReplyMessageId(replyMessageId);
            userMessageAddForm.setType(type);
            return userMessageAddForm;
        }

        public UserMessageAddFormBuilder withBody(String body) {
            this.body = body;
            return this;
        }

        public UserMessageAddFormBuilder withChatId(long chatId) {
            this.chatId = chatId;
            return this;
        }

        public UserMessageAddFormBuilder withMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        /**
         * Stored as given, with no range check.
         */
        public UserMessageAddFormBuilder withMessageType(int messageType) {
            this.messageType = messageType;
            return this;
        }

        public UserMessageAddFormBuilder withReplyMessageId(String replyMessageId) {
            this.replyMessageId = replyMessageId;
            return this;
        }

        public UserMessageAddFormBuilder withToUserId(long toUserId) {
            this.toUserId = toUserId;
            return this;
        }

        public UserMessageAddFormBuilder withType(String type) {
            this.type = type;
            return this;
        }
    }
}
