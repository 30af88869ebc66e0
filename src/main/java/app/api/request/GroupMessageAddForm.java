/*
 * Describes one group message to add: its body, chat and group ids, message id, a numeric and a
 * string type, and the id of a replied-to message. The nested builder can be created only through
 * its static factory. It gathers the seven values, and build() copies every one of them through
 * the Lombok setters onto a new form. GroupMessageAddRequest carries a list of these forms.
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
public final class GroupMessageAddForm {
    String body;
    /**
     * chatId and groupId are separate longs; either one reads 0 when the builder never received
     * it.
     */
    long chatId;
    long groupId;
    String messageId;
    /**
     * int, so an unset value reads 0, whereas the String type field reads null.
     */
    int messageType;
    /**
     * Null unless withReplyMessageId is called on the builder.
     */
    String replyMessageId;
    String type;
    
    /**
     * Lombok generates a private no-argument constructor, so anApiSendGMessageRequest is the only
     * way to create a builder.
     */
    @NoArgsConstructor(access = AccessLevel.PRIVATE)
    public static final class GroupMessageAddFormBuilder {
        private String body;
        private long chatId;
        private long groupId;
        private String messageId;
        private int messageType;
        private String replyMessageId;
        private String type;

        public static GroupMessageAddFormBuilder anApiSendGMessageRequest() {
            return new GroupMessageAddFormBuilder();
        }

        /**
         * Each setter writes its own field, so the order of the copies has no effect; a new form
         * is returned on every call.
         */
        public GroupMessageAddForm build() {
            GroupMessageAddForm groupAddForm = new GroupMessageAddForm();
            groupAddForm.setMessageId(messageId);
            groupAddForm.setGroupId(groupId);
            groupAddForm.setMessageType(messageType);
            groupAddForm.setType(type);
            groupAddForm.setChatId(chatId);
            groupAddForm.setBody(body);
            groupAddForm.setReplyMessageId(replyMessageId);
            return groupAddForm;
        }

        public GroupMessageAddFormBuilder withBody(String body) {
            this.body = body;
            return this;
        }

        public GroupMessageAddFormBuilder withChatId(long chatId) {
            this.chatId = chatId;
            return this;
        }

        public GroupMessageAddFormBuilder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public GroupMessageAddFormBuilder withMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        /**
         * Stored as given, with no range check.
         */
        public GroupMessageAddFormBuilder withMessageType(int messageType) {
            this.messageType = messageType;
            return this;
        }

        public GroupMessageAddFormBuilder withReplyMessageId(String replyMessageId) {
            this.replyMessageId = replyMessageId;
            return this;
        }

        public GroupMessageAddFormBuilder withType(String type) {
            this.type = type;
            return this;
        }
    }
}
