/*
 * Requests to join a group, carrying the group id and an accompanying message. The builder gathers
 * both values, and build() copies them onto a new request through the Lombok setters.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
@Getter
@Setter
public final class GroupJoinRequest {

    /**
     * Primitive long, so a builder that never got a group id produces 0.
     */
    long groupId;
    /**
     * Null unless withMessage was called on the builder.
     */
    String message;

    public static final class GroupJoinRequestBuilder {
        private long groupId;
        private String message;

        private GroupJoinRequestBuilder() {
        }

        public static GroupJoinRequestBuilder anApiGroupJoinRequest() {
            return new GroupJoinRequestBuilder();
        }

        /**
         * Each call creates a new request and copies both values onto it.
         */
        public GroupJoinRequest build() {
            GroupJoinRequest groupJoinRequest = new GroupJoinRequest();
            groupJoinRequest.setGroupId(groupId);
            groupJoinRequest.setMessage(message);
            return groupJoinRequest;
        }

        public GroupJoinRequestBuilder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public GroupJoinRequestBuilder withMessage(String message) {
            this.message = message;
            return this;
        }
    }
}
