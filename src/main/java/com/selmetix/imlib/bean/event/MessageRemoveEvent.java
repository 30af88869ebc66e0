package com.selmetix.imlib.bean.event;

/**
 * Posted when a user's messages in a group were removed (the user was kicked with its messages
 * deleted): the group and the user.
 */
public class MessageRemoveEvent {

    /**
     * Both ids are plain longs, so an event from the no-argument constructor carries 0 for each
     * until set.
     */
    private long groupId;
    private long userId;

    public MessageRemoveEvent() {
    }

    public MessageRemoveEvent(long groupId, long userId) {
        this.groupId = groupId;
        this.userId = userId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
