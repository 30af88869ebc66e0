/*
 * Pairs a friend tag id with a friend user id, both longs. Values reach the request either through
 * the setters or through the nested Builder, whose build() copies both ids into a new object.
 */
package app.api.request;

public final class FriendGroupUpdateRequest {
    private long friendTagId;
    private long friendUserId;

    public long getFriendTagId() {
        return friendTagId;
    }

    public long getFriendUserId() {
        return friendUserId;
    }

    public void setFriendTagId(long friendTagId) {
        this.friendTagId = friendTagId;
    }

    public void setFriendUserId(long friendUserId) {
        this.friendUserId = friendUserId;
    }

    public static final class Builder {
        private long friendTagId;
        private long friendUserId;

        private Builder() {
        }

        public static Builder anApiFriendGroupUpdateRequest() {
            return new Builder();
        }

        /**
         * Zero is the default for either id when its with method was not called. Nothing here
         * rejects it, so a zero id is passed on as is.
         */
        public FriendGroupUpdateRequest build() {
            FriendGroupUpdateRequest apiFriendGroupUpdateRequest = new FriendGroupUpdateRequest();
            apiFriendGroupUpdateRequest.setFriendTagId(friendTagId);
            apiFriendGroupUpdateRequest.setFriendUserId(friendUserId);
            return apiFriendGroupUpdateRequest;
        }

        public Builder withFriendTagId(long friendTagId) {
            this.friendTagId = friendTagId;
            return this;
        }

        public Builder withFriendUserId(long friendUserId) {
            this.friendUserId = friendUserId;
            return this;
        }
    }
}
