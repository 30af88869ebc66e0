package com.selmetix.imlib.protocol.event;

/**
 * Event (sync): a member became (or stopped being) an admin.
 */
public class GroupAdminEvent {

    private long groupId;
    /**
     * The member whose admin role changed; no field tells in which direction it changed.
     */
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
