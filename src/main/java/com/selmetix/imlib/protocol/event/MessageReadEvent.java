/*
 * Carries one read receipt: the reader's id, the message id and the id of the sender of the
 * message that was read.
 */
package com.selmetix.imlib.protocol.event;

public final class MessageReadEvent {

    private long   fromId;//读消息的用户
    private String messageId;
    private long   toId;//原消息的发送端

    public long getFromId() {
        return fromId;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getToId() {
        return toId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }
}
