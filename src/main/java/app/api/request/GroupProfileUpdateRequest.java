/*
 * Carries new profile values for a group: its id, name and avatar. The builder gathers the three
 * values, and build() copies them through the Lombok setters onto a new request. A name or avatar
 * that was never given stays null, and a group id that was never given is 0.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
@Getter
@Setter
public final class GroupProfileUpdateRequest {
    /**
     * Null when the builder's withAvatar was never called.
     */
    String avatar;
    long groupId;
    String name;

    public static final class GroupProfileUpdateRequestBuilder {
        private String avatar;
        private long groupId;
        private String name;

        private GroupProfileUpdateRequestBuilder() {
        }

        public static GroupProfileUpdateRequestBuilder anApiGroupProfileUpdateRequest() {
            return new GroupProfileUpdateRequestBuilder();
        }

        /**
         * Each setter writes its own field, so the order in which the values are copied has no
         * effect; every call returns a new request.
         */
        public GroupProfileUpdateRequest build() {
            GroupProfileUpdateRequest groupProfileUpdateRequest = new GroupProfileUpdateRequest();
            groupProfileUpdateRequest.setGroupId(groupId);
            groupProfileUpdateRequest.setName(name);
            groupProfileUpdateRequest.setAvatar(avatar);
            return groupProfileUpdateRequest;
        }

        /**
         * Stored as given; an empty string is passed along as it is and is not turned into null.
         */
        public GroupProfileUpdateRequestBuilder withAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public GroupProfileUpdateRequestBuilder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public GroupProfileUpdateRequestBuilder withName(String name) {
            this.name = name;
            return this;
        }
    }
}
