/*
 * Carries a list of FriendVersion entries, each pairing an int friend user id with an int version.
 * The outer request can be created with its public no-arg constructor or with the nested Builder,
 * and both store the list reference they are given.
 */
package app.api.request;

import java.util.List;

public final class FriendsRequest {
    private List<FriendVersion> friendVersionList;

    public FriendsRequest() {
    }

    public List<FriendVersion> getFriendVersionList() {
        return friendVersionList;
    }

    public void setFriendVersionList(List<FriendVersion> friendVersionList) {
        this.friendVersionList = friendVersionList;
    }

    /**
     * Has only the two-argument constructor, so each entry must be created with both values; the
     * setters can change them afterwards.
     */
    public static final class FriendVersion {
        private int friendUserId;
        private int version;

        public FriendVersion(int friendUserId, int version) {
            this.friendUserId = friendUserId;
            this.version = version;
        }

        public int getFriendUserId() {
            return friendUserId;
        }

        public int getVersion() {
            return version;
        }

        public void setFriendUserId(int friendUserId) {
            this.friendUserId = friendUserId;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    public static final class Builder {
        private List<FriendVersion> friendVersionList;

        private Builder() {
        }

        public static Builder anApiFriendsRequest() {
            return new Builder();
        }

        /**
         * The list passed to withFriendVersionList is assigned, not copied. Changes made to it
         * before or after build() are therefore seen by the request.
         */
        public FriendsRequest build() {
            FriendsRequest apiFriendsRequest = new FriendsRequest();
            apiFriendsRequest.setFriendVersionList(friendVersionList);
            return apiFriendsRequest;
        }

        public Builder withFriendVersionList(List<FriendVersion> friendVersionList) {
            this.friendVersionList = friendVersionList;
            return this;
        }
    }
}
