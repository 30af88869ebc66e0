/*
 * Plain mutable pair of a group id and a remote id, both defaulting to 0 until set.
 */
package app.api.request;

public final class GroupRemoteInfo {
    private long groupId;
    private long remoteId;

    public long getGroupId() {
        return this.groupId;
    }

    public long getRemoteId() {
        return this.remoteId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setRemoteId(long remoteId) {
        this.remoteId = remoteId;
    }
}
