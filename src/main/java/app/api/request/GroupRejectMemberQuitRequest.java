/*
 * Carries a group id and a change code for the group's member-quit setting. The builder passes the
 * int through unchanged, and build() fills a new object through the hand-written setters at the
 * end of the class, since it has no Lombok accessors.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class GroupRejectMemberQuitRequest {
    /**
     * Holds the caller's int as given, with no conversion or bounds check; it is 0 when withChange
     * was never called.
     */
    int change;
    long groupId;

    public static final class GroupRejectMemberQuitRequestBuilder {
        private int change;
        private long groupId;

        private GroupRejectMemberQuitRequestBuilder() {
        }

        public static GroupRejectMemberQuitRequestBuilder anApiGroupRejectMemberQuitRequest() {
            return new GroupRejectMemberQuitRequestBuilder();
        }

        /**
         * Depends on setChange and setGroupId below; each call returns a separate request.
         */
        public GroupRejectMemberQuitRequest build() {
            GroupRejectMemberQuitRequest groupRejectMemberQuitRequest = new GroupRejectMemberQuitRequest();
            groupRejectMemberQuitRequest.setChange(change);
            groupRejectMemberQuitRequest.setGroupId(groupId);
            return groupRejectMemberQuitRequest;
        }

        /**
         * Takes a raw int code rather than a boolean, so callers choose the exact value sent.
         */
        public GroupRejectMemberQuitRequestBuilder withChange(int change) {
            this.change = change;
            return this;
        }

        public GroupRejectMemberQuitRequestBuilder withGroupId(long groupId) {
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
     * build() copies the builder's code through this setter, so changing its signature breaks the
     * builder.
     */
    public void setChange(int change) {
        this.change = change;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
