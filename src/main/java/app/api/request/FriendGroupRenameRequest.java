/*
 * Pairs a friend tag id with a name string. The nested Builder collects both, and build() copies
 * them into a fresh request. The id stays 0 and the name stays null when they were not supplied.
 */
package app.api.request;

public final class FriendGroupRenameRequest {
    private long friendTagId;
    private String name;

    public long getFriendTagId() {
        return friendTagId;
    }

    public String getName() {
        return name;
    }

    public void setFriendTagId(long friendTagId) {
        this.friendTagId = friendTagId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The builder can be reused. Calling build() again after another withName yields a second,
     * independent request, and the first one is left unchanged.
     */
    public static final class Builder {
        private long friendTagId;
        private String name;

        private Builder() {
        }

        public static Builder anApiFriendGroupNameChangeRequest() {
            return new Builder();
        }

        public FriendGroupRenameRequest build() {
            FriendGroupRenameRequest apiFriendGroupNameChangeRequest = new FriendGroupRenameRequest();
            apiFriendGroupNameChangeRequest.setFriendTagId(friendTagId);
            apiFriendGroupNameChangeRequest.setName(name);
            return apiFriendGroupNameChangeRequest;
        }

        public Builder withFriendTagId(long friendTagId) {
            this.friendTagId = friendTagId;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }
    }
}
