package com.selmetix.imlib.protocol.event;

/**
 * Event (sync): a one-to-one message was withdrawn by its sender fromId (to toId).
 */
public class MessageWithdrawEvent {

    /**
     * Id of the withdrawn message, a string rather than a local database id.
     */
    private String messageId;
    /**
     * The sender, who withdrew the message.
     */
    private long fromId;
    /**
     * The other user of the one-to-one chat.
     */
    private long toId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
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
}
