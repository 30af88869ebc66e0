/*
 * Carries a recalled message's id string along with the sender and target ids.
 */
package com.selmetix.imlib.protocol.event;

public final class MessageRecallEvent {

    private long   fromId;//消息的发送端Id
    private String messageId;
    private long   toId;//消息的目标端Id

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
