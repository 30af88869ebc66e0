/*
 * Holds one chat message from a sync batch. Its fields are set only through Builder, which writes
 * straight into one instance and returns it from build; the class itself has getters but no
 * setters.
 */
package message;

/**
 * A chat message of a sync batch, personal or group, before it is stored: roomId is the other
 * user (one-to-one) or the group.
 */
public class WindIMMessage {

    private String messageId;
    private String body;
    private long createTime;
    /**
     * Decides how roomId is read: as the other user's id when false, and as the group's id when
     * true.
     */
    private boolean isGroup;
    private int messageType;
    private long fromUserId;
    private long roomId;
    /**
     * The id of the message this one answers; it stays null when withReplyMessageId is not called.
     */
    private String replyMessageId;

    public String getMessageId() {
        return messageId;
    }

    public String getBody() {
        return body;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getReplyMessageId() {
        return replyMessageId;
    }

    public static final class Builder {
        /**
         * The builder owns a single instance from the start, and build returns that same object.
         * Calling a with method after build therefore changes the message already returned, and
         * two builds give the same instance.
         */
        private final WindIMMessage message = new WindIMMessage();

        private Builder() {
        }

        /**
         * Each call starts a fresh message, so use one builder per message.
         */
        public static Builder aWindIMMessage() {
            return new Builder();
        }

        public Builder withMessageId(String messageId) {
            message.messageId = messageId;
            return this;
        }

        public Builder withBody(String body) {
            message.body = body;
            return this;
        }

        public Builder withCreateTime(long createTime) {
            message.createTime = createTime;
            return this;
        }

        public Builder withIsGroup(boolean isGroup) {
            message.isGroup = isGroup;
            return this;
        }

        public Builder withMessageType(int messageType) {
            message.messageType = messageType;
            return this;
        }

        public Builder withFromUserId(long fromUserId) {
            message.fromUserId = fromUserId;
            return this;
        }

        public Builder withRoomId(long roomId) {
            message.roomId = roomId;
            return this;
        }

        public Builder withReplyMessageId(String replyMessageId) {
            message.replyMessageId = replyMessageId;
            return this;
        }

        public WindIMMessage build() {
            return message;
        }
    }
}
