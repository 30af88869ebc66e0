/*
 * Holds a remote id together with an alias, a friend tag id and a message text. The fields are
 * filled through the setters or through the nested Builder, whose build() copies all four into a
 * fresh object.
 */
package app.api.request;

public final class AddFriendRequest {
    private String alias;
    private long friendTagId;
    private String message;
    private long remoteId;

    public String getAlias() {
        return alias;
    }

    public long getFriendTagId() {
        return friendTagId;
    }

    public String getMessage() {
        return message;
    }

    public long getRemoteId() {
        return remoteId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setFriendTagId(long friendTagId) {
        this.friendTagId = friendTagId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRemoteId(long remoteId) {
        this.remoteId = remoteId;
    }

    /**
     * From outside the request class, anApiAddFriendRequest() is the only way to get a builder,
     * because the constructor is private.
     */
    public static final class Builder {
        private String alias;
        private long friendTagId;
        private String message;
        private long remoteId;

        private Builder() {
        }

        public static Builder anApiAddFriendRequest() {
            return new Builder();
        }

        /**
         * The setters are called in a different order than the fields are declared; this has no
         * effect because each setter assigns only its own field. Unset strings come out null and
         * unset ids come out 0.
         */
        public AddFriendRequest build() {
            AddFriendRequest apiAddFriendRequest = new AddFriendRequest();
            apiAddFriendRequest.setRemoteId(remoteId);
            apiAddFriendRequest.setAlias(alias);
            apiAddFriendRequest.setFriendTagId(friendTagId);
            apiAddFriendRequest.setMessage(message);
            return apiAddFriendRequest;
        }

        public Builder withAlias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder withFriendTagId(long friendTagId) {
            this.friendTagId = friendTagId;
            return this;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder withRemoteId(long remoteId) {
            this.remoteId = remoteId;
            return this;
        }
    }
}
