/*
 * Carries a group id with a list of remote ids, set directly or through the nested Builder, whose
 * build() passes both into a new instance.
 */
package app.api.request;

import java.util.List;

public final class InviteFriendsRequest {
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
     * Keeps the given list reference, so the request shares the caller's list. Null and empty
     * lists are stored unchanged, and duplicate ids are not removed.
     */
    public void setRemoteIds(List<Long> remoteIds) {
        this.remoteIds = remoteIds;
    }

    public static final class Builder {
        private long groupId;
        private List<Long> remoteIds;

        private Builder() {
        }

        public static Builder anApiInviteFriendsRequest() {
            return new Builder();
        }

        public InviteFriendsRequest build() {
            InviteFriendsRequest apiInviteFriendsRequest = new InviteFriendsRequest();
            apiInviteFriendsRequest.setGroupId(groupId);
            apiInviteFriendsRequest.setRemoteIds(remoteIds);
            return apiInviteFriendsRequest;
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
