package com.selmetix.imlib.protocol.event;

/**
 * Event (sync): the logged-in user's groups changed (refresh the group).
 */
public class GroupChangeEvent {

    /**
     * Id of the group whose data changed and is to be reloaded.
     */
    private long groupId;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
