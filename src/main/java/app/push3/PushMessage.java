/*
 * Holds one push message's fields: ids, sender, room, type, body, creation time, reply target and
 * group flag. Builder collects values through chained with calls started from aWindIMMessage, and
 * build copies them into a new PushMessage through its setters, assigning the group flag directly;
 * the plain getters and setters let the object be changed afterwards.
 */
package app.push3;

public final class PushMessage {

    private String messageId;

    /**
     * Sender's id; 0 when the Builder never set it.
     */
    private long fromUserId;

    private long roomId;

    private int messageType;

    private String body;

    private long createTime;

    private String replyMessageId;

    private boolean isGroup;

    /**
     * PushMessage Builder 构造器
     */
    public static final class Builder {
        /**
         * Fields left unset keep Java defaults, null strings, 0 for numbers and false for isGroup,
         * and build passes those through unchanged.
         */
        private String messageId;
        private long fromUserId;
        private long toUserId;
        private long roomId;
        private int messageType;
        private String body;
        private long createTime;
        private String replyMessageId;
        private boolean isGroup;

        /**
         * Private so instances come only from aWindIMMessage.
         */
        private Builder() {
        }

        /**
         * Each call returns a new empty Builder, so one chain's values never leak into another.
         */
        public static Builder aWindIMMessage() {
            return new Builder();
        }

        public Builder withMessageId(String messageId) {
            this.messageId = messageId;
            // Returning this lets the with calls chain; the other with methods do the same.
            return this;
        }

        public Builder withFromUserId(long fromUserId) {
            this.fromUserId = fromUserId;
            return this;
        }

        public Builder withRoomId(long roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder withMessageType(int messageType) {
            this.messageType = messageType;
            return this;
        }

        public Builder withBody(String body) {
            this.body = body;
            return this;
        }

        public Builder withCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder withReplyMessageId(String replyMessageId) {
            this.replyMessageId = replyMessageId;
            return this;
        }

        public Builder withIsGroup(boolean isGroup) {
            this.isGroup = isGroup;
            return this;
        }

        /**
         * Each build makes a fresh PushMessage, so the same Builder can produce several messages,
         * each getting the values set so far.
         */
        public PushMessage build() {
            PushMessage message = new PushMessage();
            message.setMessageId(messageId);
            message.setFromUserId(fromUserId);
            message.setRoomId(roomId);
            message.setMessageType(messageType);
            message.setBody(body);
            message.setCreateTime(createTime);
            message.setReplyMessageId(replyMessageId);
            message.isGroup = isGroup;
            return message;
        }
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getReplyMessageId() {
        return replyMessageId;
    }

    public void setReplyMessageId(String replyMessageId) {
        this.replyMessageId = replyMessageId;
    }

    public boolean isGroup() {
        return isGroup;
    }

    /**
     * Setter name follows the boolean accessor isGroup rather than the field name.
     */
    public void setGroup(boolean group) {
        isGroup = group;
    }


}
