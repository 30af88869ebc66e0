/*
 * Plain bean pairing a group id with the id of the user who joined.
 */
package com.selmetix.imlib.protocol.event;

/**
 * Event (sync): userId joined the group.
 */
public class GroupJoinEvent {

    private long groupId;
    /**
     * Boxed Long, unlike groupId, so it is null until set.
     */
    private Long userId;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
