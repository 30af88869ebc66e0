package com.selmetix.imlib.protocol.event;

/**
 * Event (sync): all messages of the group were cleared.
 */
public class GroupEvent {

    /**
     * Id of the group whose messages were all cleared.
     */
    private long groupId;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
