/*
 * Holds three values, a group id, an int pass and a remote id. They are set directly through the
 * setters or assembled by the nested Builder. Its build() copies the same three fields into a new
 * instance, so both paths give equal objects.
 */
package app.api.request;

public final class AcceptJoinRequest {
    private long groupId;
    private int pass;
    private long remoteId;

    public long getGroupId() {
        return groupId;
    }

    public int getPass() {
        return pass;
    }

    public long getRemoteId() {
        return remoteId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public void setRemoteId(long remoteId) {
        this.remoteId = remoteId;
    }

    /**
     * A field never passed to a with method is still 0 when build() runs. build() can be called
     * repeatedly, and each call returns a separate instance.
     */
    public static final class Builder {
        private long groupId;
        private int pass;
        private long remoteId;

        private Builder() {
        }

        public static Builder anApiAcceptUserJoinRequest() {
            return new Builder();
        }

        public AcceptJoinRequest build() {
            AcceptJoinRequest apiAcceptUserJoinRequest = new AcceptJoinRequest();
            apiAcceptUserJoinRequest.setGroupId(groupId);
            apiAcceptUserJoinRequest.setPass(pass);
            apiAcceptUserJoinRequest.setRemoteId(remoteId);
            return apiAcceptUserJoinRequest;
        }

        public Builder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder withPass(int pass) {
            this.pass = pass;
            return this;
        }

        public Builder withRemoteId(long remoteId) {
            this.remoteId = remoteId;
            return this;
        }
    }

}
