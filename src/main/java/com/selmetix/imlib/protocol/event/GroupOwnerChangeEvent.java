/*
 * Carries a group id with the user ids of the old and new owner; all three are plain longs that
 * default to 0.
 */
package com.selmetix.imlib.protocol.event;

public final class GroupOwnerChangeEvent {

    private long groupId;
    private long newOwner;//新群主
    private long oldOwner;//旧群主

    public long getGroupId() {
        return groupId;
    }

    public long getNewOwner() {
        return newOwner;
    }

    public long getOldOwner() {
        return oldOwner;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setNewOwner(long newOwner) {
        this.newOwner = newOwner;
    }

    public void setOldOwner(long oldOwner) {
        this.oldOwner = oldOwner;
    }
}
