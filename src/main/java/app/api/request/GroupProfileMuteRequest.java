/*
 * Carries a group id and a mute change code for a group profile. The builder passes the int
 * through unchanged, and build() fills a new instance through the hand-written setters declared at
 * the bottom of the class, since the class has no Lombok accessors.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class GroupProfileMuteRequest {
    /**
     * Takes whatever int the builder received, with no mapping or range check; without withChange
     * it is 0.
     */
    int change;
    long groupId;

    public static final class GroupProfileMuteRequestBuilder {
        private int change;
        private long groupId;

        private GroupProfileMuteRequestBuilder() {
        }

        public static GroupProfileMuteRequestBuilder anApiGroupProfileMuteRequest() {
            return new GroupProfileMuteRequestBuilder();
        }

        /**
         * Depends on setChange and setGroupId below; returns a new request each time.
         */
        public GroupProfileMuteRequest build() {
            GroupProfileMuteRequest groupProfileMuteRequest = new GroupProfileMuteRequest();
            groupProfileMuteRequest.setChange(change);
            groupProfileMuteRequest.setGroupId(groupId);
            return groupProfileMuteRequest;
        }

        /**
         * Unlike the boolean-taking withChange methods elsewhere, this one stores the caller's int
         * as it is.
         */
        public GroupProfileMuteRequestBuilder withChange(int change) {
            this.change = change;
            return this;
        }

        public GroupProfileMuteRequestBuilder withGroupId(long groupId) {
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
     * Also the path build() uses to copy the builder's code.
     */
    public void setChange(int change) {
        this.change = change;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
