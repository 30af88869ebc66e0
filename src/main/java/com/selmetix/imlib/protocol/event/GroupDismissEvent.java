package com.selmetix.imlib.protocol.event;

/**
 * Event (sync): the group was dismissed.
 */
public class GroupDismissEvent {

    /**
     * Id of the dismissed group, the only data this event carries.
     */
    private long groupId;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
