/*
 * Carries two group ids, the source and the target, both 0 until set.
 */
package com.selmetix.imlib.protocol.event;

public final class GroupMigrateEvent {
    private long fromGroupId;
    private long toGroupId;

    public long getFromGroupId() {
        return fromGroupId;
    }

    public long getToGroupId() {
        return toGroupId;
    }

    public void setFromGroupId(long fromGroupId) {
        this.fromGroupId = fromGroupId;
    }

    public void setToGroupId(long toGroupId) {
        this.toGroupId = toGroupId;
    }
}
