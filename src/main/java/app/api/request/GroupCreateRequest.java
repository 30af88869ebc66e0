/*
 * Holds the avatar and name for creating a group. The nested builder can be obtained only through
 * its static factory; it collects both values, and build() copies them onto a new request through
 * the Lombok setters.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
@Getter
@Setter
public final class GroupCreateRequest {
    String avatar;
    String name;

    public static final class GroupCreateRequestBuilder {
        private String avatar;
        private String name;

        /**
         * Private, so anApiGroupCreateRequest is the only way to get a builder.
         */
        private GroupCreateRequestBuilder() {
        }

        public static GroupCreateRequestBuilder anApiGroupCreateRequest() {
            return new GroupCreateRequestBuilder();
        }

        /**
         * Each call returns a new request, so one builder can produce several separate requests. A
         * value never passed to the builder stays null.
         */
        public GroupCreateRequest build() {
            GroupCreateRequest groupCreateRequest = new GroupCreateRequest();
            groupCreateRequest.setAvatar(avatar);
            groupCreateRequest.setName(name);
            return groupCreateRequest;
        }

        public GroupCreateRequestBuilder withAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public GroupCreateRequestBuilder withName(String name) {
            this.name = name;
            return this;
        }
    }
}
