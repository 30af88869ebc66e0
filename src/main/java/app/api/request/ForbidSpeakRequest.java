/*
 * Holds a forbid flag, a forbid time value, an optional group id and a remote id. The nested
 * Builder takes the flag as a boolean and turns it into the int this class stores; the other
 * fields are copied unchanged.
 */
package app.api.request;

public final class ForbidSpeakRequest {
    private int forbid;
    private long forbidTime;
    /**
     * A boxed Long, so unlike the other ids it can be null. A builder that never received a group
     * id produces a request whose getGroupId() returns null.
     */
    private Long groupId;
    private long remoteId;

    public int getForbid() {
        return forbid;
    }

    public long getForbidTime() {
        return forbidTime;
    }

    public Long getGroupId() {
        return groupId;
    }

    public long getRemoteId() {
        return remoteId;
    }

    public void setForbid(int forbid) {
        this.forbid = forbid;
    }

    public void setForbidTime(long forbidTime) {
        this.forbidTime = forbidTime;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setRemoteId(long remoteId) {
        this.remoteId = remoteId;
    }

    public static final class Builder {
        /**
         * Kept as a boolean until build() converts it, and false by default.
         */
        private boolean forbid;
        private long forbidTime;
        private Long groupId;
        private long remoteId;

        private Builder() {
        }

        public static Builder anApiForbidSpeakRequest() {
            return new Builder();
        }

        public ForbidSpeakRequest build() {
            ForbidSpeakRequest apiForbidSpeakRequest = new ForbidSpeakRequest();
            apiForbidSpeakRequest.setGroupId(groupId);
            apiForbidSpeakRequest.setRemoteId(remoteId);
            // Maps true to 1 and false to 2, so the result is never 0. For example,
            // withForbid(true) gives getForbid() == 1, and a builder without withForbid gives 2. A
            // request made with new and no setForbid call keeps 0 instead.
            apiForbidSpeakRequest.setForbid(forbid ? 1 : 2);
            apiForbidSpeakRequest.setForbidTime(forbidTime);
            return apiForbidSpeakRequest;
        }

        public Builder withForbid(boolean forbid) {
            this.forbid = forbid;
            return this;
        }

        public Builder withForbidTime(long forbidTime) {
            this.forbidTime = forbidTime;
            return this;
        }

        public Builder withGroupId(Long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder withRemoteId(long remoteId) {
            this.remoteId = remoteId;
            return this;
        }
    }
}
