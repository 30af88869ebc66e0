/*
 * Carries a source id, a group id and a message id string; the longs default to 0 and the message
 * id to null until set.
 */
package com.selmetix.imlib.protocol.event;

public final class GroupMessageForwardEvent {

    private long   fromId;
    private long   groupId;
    private String messageId;

    public long getFromId() {
        return fromId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
