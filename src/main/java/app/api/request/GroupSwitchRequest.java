/*
 * Holds a group id and an int change value. The nested Builder takes the change as a boolean and
 * encodes it before build() copies it in.
 */
package app.api.request;

public final class GroupSwitchRequest {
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
        /**
         * Stays 0 until withChange is called, so build() without withChange yields a change of 0
         * rather than 1 or 2.
         */
        private int change;
        private long groupId;

        private Builder() {
        }

        public static Builder newGroupSwitchRequest() {
            return new Builder();
        }

        public GroupSwitchRequest build() {
            GroupSwitchRequest switchRequest = new GroupSwitchRequest();
            switchRequest.setGroupId(groupId);
            switchRequest.setChange(change);
            return switchRequest;
        }

        public Builder withChange(boolean forbid) {
            // For example, withChange(true) stores 1 and withChange(false) stores 2.
            this.change = forbid ? 1 : 2;
            return this;
        }

        public Builder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }
    }
}
