/*
 * Holds a group id and a list of remote ids. They are filled either by the setters or by the
 * nested Builder's build(), which copies both fields into a fresh object.
 */
package app.api.request;

import java.util.List;

public final class KickMemberRequest {
    private long groupId;
    private List<Long> remoteIds;

    public long getGroupId() {
        return groupId;
    }

    public List<Long> getRemoteIds() {
        return remoteIds;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Assigns the caller's list itself rather than a copy. Nothing here checks for null, empty or
     * repeated ids, so those reach the request as given.
     */
    public void setRemoteIds(List<Long> remoteIds) {
        this.remoteIds = remoteIds;
    }

    public static final class Builder {
        private long groupId;
        private List<Long> remoteIds;

        private Builder() {
        }

        public static Builder anApiKickMemberRequest() {
            return new Builder();
        }

        public KickMemberRequest build() {
            KickMemberRequest apiKickMemberRequest = new KickMemberRequest();
            apiKickMemberRequest.setGroupId(groupId);
            apiKickMemberRequest.setRemoteIds(remoteIds);
            return apiKickMemberRequest;
        }

        public Builder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder withRemoteIds(List<Long> remoteIds) {
            this.remoteIds = remoteIds;
            return this;
        }
    }

}
