/*
 * Identifies a group message to withdraw by its group id and message id. This class has no Lombok
 * getters or setters, so it declares its accessors by hand, and the nested builder's build()
 * relies on those setters to fill a new instance.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class GroupMessageWithdrawRequest {
    /**
     * Primitive, so it reads 0 when the builder never set it.
     */
    long groupId;
    String messageId;

    public static final class GroupMessageWithdrawRequestBuilder {
        private long groupId;
        private String messageId;

        private GroupMessageWithdrawRequestBuilder() {
        }

        public static GroupMessageWithdrawRequestBuilder anApiGroupMessageWithDrawRequest() {
            return new GroupMessageWithdrawRequestBuilder();
        }

        /**
         * Uses the hand-written setters declared below; a new request is returned on each call.
         */
        public GroupMessageWithdrawRequest build() {
            GroupMessageWithdrawRequest groupMessageWithDrawRequest = new GroupMessageWithdrawRequest();
            groupMessageWithDrawRequest.setGroupId(groupId);
            groupMessageWithDrawRequest.setMessageId(messageId);
            return groupMessageWithDrawRequest;
        }

        public GroupMessageWithdrawRequestBuilder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public GroupMessageWithdrawRequestBuilder withMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }
    }

    public long getGroupId() {
        return groupId;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * Called by the builder's build(), so renaming or removing it breaks the builder as well.
     */
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Also used by build(); a message id never given to the builder arrives here as null.
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
