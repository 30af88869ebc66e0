/*
 * Pairs a group id with a message id string. The nested Builder collects both values, and build()
 * copies them into a fresh request through the setters.
 */
package app.api.request;

public final class RemindGroupMessageRequest {
    private long groupId;
    /**
     * A String, unlike groupId, so it is null when never set, while the group id defaults to 0.
     */
    private String messageId;

    public long getGroupId() {
        return groupId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public static final class Builder {
        private long groupId;
        private String messageId;

        private Builder() {
        }

        public static Builder anApiRemindGroupMessageRequest() {
            return new Builder();
        }

        /**
         * Each call returns a new object, so later with calls on the same builder do not change
         * requests already built.
         */
        public RemindGroupMessageRequest build() {
            RemindGroupMessageRequest apiRemindGroupMessageRequest = new RemindGroupMessageRequest();
            apiRemindGroupMessageRequest.setGroupId(groupId);
            apiRemindGroupMessageRequest.setMessageId(messageId);
            return apiRemindGroupMessageRequest;
        }

        public Builder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder withMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }
    }
}
