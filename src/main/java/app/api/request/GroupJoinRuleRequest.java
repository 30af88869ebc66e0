/*
 * Carries a group id and an integer change code for the group's join rule. The builder maps a
 * boolean onto that code, and build() transfers both values onto a new request through the Lombok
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
public final class GroupJoinRuleRequest {
    /**
     * Holds 1 or 2 after withChange; a builder that never received withChange copies 0 here.
     */
    int change;
    long groupId;

    public static final class GroupJoinRuleRequestBuilder {
        private int change;
        private long groupId;

        private GroupJoinRuleRequestBuilder() {
        }

        public static GroupJoinRuleRequestBuilder anApiGroupJoinRuleRequest() {
            return new GroupJoinRuleRequestBuilder();
        }

        /**
         * Returns a new request on each call and copies the code without converting it again.
         */
        public GroupJoinRuleRequest build() {
            GroupJoinRuleRequest groupJoinRuleRequest = new GroupJoinRuleRequest();
            groupJoinRuleRequest.setChange(change);
            groupJoinRuleRequest.setGroupId(groupId);
            return groupJoinRuleRequest;
        }

        // true is sent as 1, false as 2
        public GroupJoinRuleRequestBuilder withChange(boolean change) {
            this.change = change ? 1 : 2;
            return this;
        }

        /**
         * Without this call the built request carries group id 0.
         */
        public GroupJoinRuleRequestBuilder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }
    }
}
