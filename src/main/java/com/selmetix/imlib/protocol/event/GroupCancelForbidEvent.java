/*
 * Plain bean naming the group and member whose speaking ban was lifted; both ids are primitive
 * longs, so unset ones read as 0.
 */
package com.selmetix.imlib.protocol.event;

/**
 * Event (sync): a member may speak again.
 */
public class GroupCancelForbidEvent {

    private long groupId;
    private long userId;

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
