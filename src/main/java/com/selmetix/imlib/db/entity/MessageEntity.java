/*
 * Maps the message table for Room, with each row being one message stored for one logged-in
 * account. The unique (message_id, login_id) index allows the same message once per account. Room
 * fills instances through the no-argument constructor and setters. MessageEntityBuilder copies
 * every field into a new entity and then derives the preview text from type and content when none
 * was given. The int type column and its MessageType view share one field and are converted on
 * each access.
 */
package com.selmetix.imlib.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;

import app.message.MessageType;

/**
 * One chat message of the logged-in account (login_id): its id from the sender (message_id),
 * type, send state, read flag, time, JSON body (message_content), the preview text
 * (message_show), whether it is a group message, sender and receiver, and the chat (room_id).
 */
@Entity(tableName = "message", indices = {@Index(value = {"message_id", "login_id"}, unique = true)})
public class MessageEntity {

    /** Sending (0), sent (1), failed (2); -1 is a deleted message. */
    public static final int STATE_SENDING = 0;
    // RoomDao's last-message query skips rows whose state is -1, so such messages vanish from the
    // chat list preview.
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;

    // Local key assigned by SQLite when inserted as 0. When message times are equal, the chat list
    // treats the larger id as the newer message.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;
    // A second row with the same message_id for the same login_id violates the unique index; the
    // outcome depends on the inserting DAO's conflict strategy.
    @ColumnInfo(name = "message_id")
    private String messageId;
    @ColumnInfo(name = "message_type")
    private int type;
    @ColumnInfo(name = "message_state")
    private int state;
    @ColumnInfo(name = "has_read")
    private boolean isRead;
    @ColumnInfo(name = "message_time")
    private long time;
    @ColumnInfo(name = "message_content")
    private String content;
    @ColumnInfo(name = "message_show")
    private String messageShow;
    // Tells whether room_id names a user or a group and must match RoomEntity's is_group for the
    // chat list join to find this message.
    @ColumnInfo(name = "is_group")
    private boolean isGroup;
    @ColumnInfo(name = "fromId")
    private long fromId;
    @ColumnInfo(name = "toId")
    private long toId;
    @ColumnInfo(name = "room_id")
    private long roomId;
    @ColumnInfo(name = "reply_message_id")
    private String replyMessageId;
    // The chat list matches messages to a room by room_id, is_group and this column together, so a
    // message stored under another account never shows in this account's list.
    @ColumnInfo(name = "login_id")
    private long loginId;

    public MessageEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Sets the type from the MessageType enum. */
    public void setType(MessageType messageType) {
        // A null enum is stored as MessageType.Error's code instead of throwing.
        this.type = messageType == null ? MessageType.Error.getType() : messageType.getType();
    }

    /** The type as the MessageType enum. */
    public MessageType getMessageType() {
        // Converted from the stored int on every call; nothing is cached.
        return MessageType.getMessageTypeEnum(type);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageShow() {
        return messageShow;
    }

    public void setMessageShow(String messageShow) {
        this.messageShow = messageShow;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    /** Whether the logged-in user sent this message. */
    public boolean isSend() {
        // Compares with the session's login id at call time, not with this row's login_id, so the
        // answer follows whoever is logged in when it is called.
        return fromId == app.track.UserSession.getLoginId();
    }

    public long getFromId() {
        return fromId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getReplyMessageId() {
        return replyMessageId;
    }

    public void setReplyMessageId(String replyMessageId) {
        this.replyMessageId = replyMessageId;
    }

    public long getLoginId() {
        return loginId;
    }

    public void setLoginId(long loginId) {
        this.loginId = loginId;
    }

    /** The message as JSON (with a MessageExtra's sender fields): a group withdrawal keeps it as the row's content. */
    @Override
    public String toString() {
        // A new Gson is built on each call and writes every non-transient field of the runtime
        // class. Adding a field here or in a subclass changes the JSON stored from it.
        return new Gson().toJson(this);
    }

    // Fields left unset keep Java defaults: id 0 lets SQLite assign the key, and state 0 is
    // STATE_SENDING.
    public static final class MessageEntityBuilder {
        private int id;
        private String messageId;
        private int type;
        private int state;
        private boolean isRead;
        private long time;
        private String content;
        private String messageShow;
        private boolean isGroup;
        private long fromId;
        private long toId;
        private long roomId;
        private String replyMessageId;
        private long loginId;

        private MessageEntityBuilder() {
        }

        public static MessageEntityBuilder aMessageEntity() {
            return new MessageEntityBuilder();
        }

        public MessageEntityBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public MessageEntityBuilder withMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public MessageEntityBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public MessageEntityBuilder withState(int state) {
            this.state = state;
            return this;
        }

        public MessageEntityBuilder withRead(boolean isRead) {
            this.isRead = isRead;
            return this;
        }

        public MessageEntityBuilder withTime(long time) {
            this.time = time;
            return this;
        }

        public MessageEntityBuilder withContent(String content) {
            this.content = content;
            return this;
        }

        public MessageEntityBuilder withMessageShow(String messageShow) {
            this.messageShow = messageShow;
            return this;
        }

        public MessageEntityBuilder withIsGroup(boolean isGroup) {
            this.isGroup = isGroup;
            return this;
        }

        public MessageEntityBuilder withFromId(long fromId) {
            this.fromId = fromId;
            return this;
        }

        public MessageEntityBuilder withToId(long toId) {
            this.toId = toId;
            return this;
        }

        public MessageEntityBuilder withRoomId(long roomId) {
            this.roomId = roomId;
            return this;
        }

        public MessageEntityBuilder withReplyMessageId(String replyMessageId) {
            this.replyMessageId = replyMessageId;
            return this;
        }

        public MessageEntityBuilder withLoginId(long loginId) {
            this.loginId = loginId;
            return this;
        }

        /**
         * Copies through the setters using the int overload of setType, so no MessageType
         * conversion happens here.
         */
        public MessageEntity build() {
            MessageEntity entity = new MessageEntity();
            entity.setId(id);
            entity.setMessageId(messageId);
            entity.setType(type);
            entity.setState(state);
            entity.setRead(isRead);
            entity.setTime(time);
            entity.setContent(content);
            entity.setMessageShow(messageShow);
            entity.setGroup(isGroup);
            entity.setFromId(fromId);
            entity.setToId(toId);
            entity.setRoomId(roomId);
            entity.setReplyMessageId(replyMessageId);
            entity.setLoginId(loginId);
            // The preview text (chat list, notifications, search) follows from type and content
            // unless it was given.
            if (messageShow == null) {
                // Runs after every setter so the helper sees the final type and content. Any
                // non-null preview passed to the builder is kept as is.
                entity.setMessageShow(helper.MessageShowHelper.getMessageShow(entity));
            }
            return entity;
        }
    }
}
