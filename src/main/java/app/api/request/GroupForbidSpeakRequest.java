/*
 * Carries a group id and an integer change code for a forbid-speak request. The builder turns a
 * boolean into that code, and build() copies both values onto a new object through the Lombok
 * setters.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
@Getter
@Setter
public final class GroupForbidSpeakRequest {

    /**
     * Holds 1 or 2 when filled through withChange; if withChange is never called, the builder's
     * int stays 0 and build() copies that 0.
     */
    int change;
    long groupId;

    public static final class GroupForbidSpeakRequestBuilder {
        private int change;
        private long groupId;

        private GroupForbidSpeakRequestBuilder() {
        }

        public static GroupForbidSpeakRequestBuilder anApiGroupForbidSpeckRequest() {
            return new GroupForbidSpeakRequestBuilder();
        }

        /**
         * Copies the stored code as it is, with no further conversion.
         */
        public GroupForbidSpeakRequest build() {
            GroupForbidSpeakRequest groupForbidSpeakRequest = new GroupForbidSpeakRequest();
            groupForbidSpeakRequest.setChange(change);
            groupForbidSpeakRequest.setGroupId(groupId);
            return groupForbidSpeakRequest;
        }

        // true is sent as 1, false as 2
        public GroupForbidSpeakRequestBuilder withChange(boolean change) {
            this.change = change ? 1 : 2;
            return this;
        }

        /**
         * Primitive long, so a skipped call leaves the group id at 0.
         */
        public GroupForbidSpeakRequestBuilder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }
    }
}
