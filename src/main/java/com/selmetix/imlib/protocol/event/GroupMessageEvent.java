/*
 * Pairs a group id with a message id given as a string; the id stays null until set.
 */
package com.selmetix.imlib.protocol.event;

public final class GroupMessageEvent {

    private long   groupId;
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
}
