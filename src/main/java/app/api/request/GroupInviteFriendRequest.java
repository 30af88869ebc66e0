/*
 * Carries a group id and an integer change code for the group's invite-friend setting. The builder
 * converts a boolean into that code, and build() copies both values onto a new request through the
 * Lombok setters.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
@Getter
@Setter
public final class GroupInviteFriendRequest {
    /**
     * Ends up as 1 or 2 via withChange, or as 0 when the builder never received a value, because
     * int fields start at 0.
     */
    int change;
    long groupId;

    public static final class GroupInviteFriendRequestBuilder {
        private int change;
        private long groupId;

        private GroupInviteFriendRequestBuilder() {
        }

        public static GroupInviteFriendRequestBuilder anApiGroupInviteFriendRequest() {
            return new GroupInviteFriendRequestBuilder();
        }

        /**
         * Produces a new instance on every call and copies the already converted code without
         * changing it.
         */
        public GroupInviteFriendRequest build() {
            GroupInviteFriendRequest groupInviteFriendRequest = new GroupInviteFriendRequest();
            groupInviteFriendRequest.setChange(change);
            groupInviteFriendRequest.setGroupId(groupId);
            return groupInviteFriendRequest;
        }

        // true is sent as 1, false as 2
        public GroupInviteFriendRequestBuilder withChange(boolean change) {
            this.change = change ? 1 : 2;
            return this;
        }

        /**
         * If this is never called, the request carries group id 0.
         */
        public GroupInviteFriendRequestBuilder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }
    }
}
