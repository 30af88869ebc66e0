/*
 * Carries a batch of read receipts as a list of items, each with the same three fields as a single
 * receipt: reader id, message id and the original sender id.
 */
package com.selmetix.imlib.protocol.event;

import java.util.List;

public final class MessageReadsEvent {

    private List<MessageReadItem> messageReads;

    /**
     * Returns the stored list itself, which is null until setMessageReads is called.
     */
    public List<MessageReadItem> getMessageReads() {
        return messageReads;
    }

    public void setMessageReads(List<MessageReadItem> messageReads) {
        this.messageReads = messageReads;
    }

    /**
     * A non-static inner class, so each item can only be created through an enclosing
     * MessageReadsEvent instance.
     */
    public final class MessageReadItem {
        private long   fromId;//读消息的用户Id
        private String messageId;
        private long   toId;//原消息的发送端Id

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
}
