/*
 * Ties a message id string to a group and a user; the ids stay 0 and the message id null until
 * set.
 */
package com.selmetix.imlib.protocol.event;

public final class GroupUserMessageEvent {

    private long   groupId;
    private String messageId;
    private long   userId;

    public long getGroupId() {
        return groupId;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getUserId() {
        return userId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
