/*
 * Carries a group id, a user id and two time values, the end time and the length of the ban. Each
 * is set on its own; nothing here derives one from the other or checks that they agree.
 */
package com.selmetix.imlib.protocol.event;

public final class GroupForbidEvent {

    private long endTime;//禁言的结束时间
    //禁言的时间
    private long forbidTime;
    private long groupId;
    private long userId;

    public long getEndTime() {
        return endTime;
    }

    public long getForbidTime() {
        return forbidTime;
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

    public void setForbidTime(long forbidTime) {
        this.forbidTime = forbidTime;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
