/*
 * Carries a group id and a top change code for a group profile. The builder stores the int
 * unchanged, and build() fills a new instance through the hand-written setters at the end of the
 * class, which has no Lombok getters or setters.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class GroupProfileTopRequest {
    /**
     * Receives the caller's int directly, with no conversion or range check; without withChange it
     * is 0.
     */
    int change;
    long groupId;

    public static final class GroupProfileTopRequestBuilder {
        private int change;
        private long groupId;

        private GroupProfileTopRequestBuilder() {
        }

        public static GroupProfileTopRequestBuilder anApiGroupProfileTopRequest() {
            return new GroupProfileTopRequestBuilder();
        }

        /**
         * Relies on the setters declared below and returns a new object on every call.
         */
        public GroupProfileTopRequest build() {
            GroupProfileTopRequest groupProfileTopRequest = new GroupProfileTopRequest();
            groupProfileTopRequest.setChange(change);
            groupProfileTopRequest.setGroupId(groupId);
            return groupProfileTopRequest;
        }

        /**
         * Takes an int rather than a boolean, so the caller must supply the code itself.
         */
        public GroupProfileTopRequestBuilder withChange(int change) {
            this.change = change;
            return this;
        }

        public GroupProfileTopRequestBuilder withGroupId(long groupId) {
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
     * build() copies the builder's code through this setter.
     */
    public void setChange(int change) {
        this.change = change;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
