/*
 * Carries a group id, a user id and an end time as longs; nothing here checks the end time or
 * links it to a clock.
 */
package com.selmetix.imlib.protocol.event;

public final class GroupUserEndTimeEvent {

    private long endTime;
    private long groupId;
    private long userId;

    public long getEndTime() {
        return endTime;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getUserId() {
        return userId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
