/*
 * Carries a group id and a change code for showing the group's member list. The builder converts a
 * boolean into that code, and build() fills a new instance through the hand-written setters
 * declared below, since the class has no Lombok accessors.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class GroupShowMemberListRequest {
    /**
     * Holds 1 or 2 after withChange; a builder that never received withChange produces 0.
     */
    int change;
    long groupId;

    public static final class GroupShowMemberListRequestBuilder {
        private int change;
        private long groupId;

        private GroupShowMemberListRequestBuilder() {
        }

        public static GroupShowMemberListRequestBuilder anApiGroupShowMemberListRequest() {
            return new GroupShowMemberListRequestBuilder();
        }

        /**
         * Uses the setters at the end of the class and copies the already mapped code unchanged.
         */
        public GroupShowMemberListRequest build() {
            GroupShowMemberListRequest groupShowMemberListRequest = new GroupShowMemberListRequest();
            groupShowMemberListRequest.setChange(change);
            groupShowMemberListRequest.setGroupId(groupId);
            return groupShowMemberListRequest;
        }

        // true is sent as 1, false as 2
        public GroupShowMemberListRequestBuilder withChange(boolean change) {
            this.change = change ? 1 : 2;
            return this;
        }

        public GroupShowMemberListRequestBuilder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }
    }

    public int getChange() {
        return change;
    }

    public long getGroupId() {
        return groupId;
    }

    /**
     * Accepts any int, so code outside the builder can store values other than 1 or 2.
     */
    public void setChange(int change) {
        this.change = change;
    }

    /**
     * Also used by build(); a group id that was never given reaches here as 0.
     */
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
