/*
 * Mutable request holding a group id and a change code, filled either through setters or through
 * the nested Builder, whose build copies both fields into a fresh instance.
 */
package app.api.request;

public final class GroupNumberNameRequest {

    private int change;
    private long groupId;

    public int getChange() {
        return change;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setChange(int change) {
        this.change = change;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public static final class Builder {
        private int change;
        private long groupId;

        private Builder() {
        }

        public static GroupNumberNameRequest.Builder anApiGroupShowNumberNameRequest() {
            return new GroupNumberNameRequest.Builder();
        }

        /**
         * Maps the flag to a code: true becomes 1 and false becomes 2. If this is never called,
         * the built request keeps 0.
         */
        public GroupNumberNameRequest.Builder withChange(boolean change) {
            this.change = change ? 1 : 2;
            return this;
        }

        public GroupNumberNameRequest.Builder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        /**
         * Each call returns a new request, so one Builder can produce several with the same
         * values.
         */
        public GroupNumberNameRequest build() {
            GroupNumberNameRequest apiGroupShowNumberNameRequest = new GroupNumberNameRequest();
            apiGroupShowNumberNameRequest.setChange(change);
            apiGroupShowNumberNameRequest.setGroupId(groupId);
            return apiGroupShowNumberNameRequest;
        }
    }
}
