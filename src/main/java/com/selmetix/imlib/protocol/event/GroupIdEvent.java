package com.selmetix.imlib.protocol.event;

/**
 * Event (sync) that names only a group (forbid speak on/off, profile change).
 */
public class GroupIdEvent {

    /**
     * The only field. Which change happened is not carried by this object.
     */
    private long groupId;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
