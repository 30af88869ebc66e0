/*
 * Asks to set or unset a remote id as admin of a group. The choice is stored as an int code but
 * read back as a boolean, and the builder converts a boolean into that code inside build().
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
@Getter
@Setter
public final class SetupAdminRequest {
    long groupId;
    long remoteId;
    /**
     * setSet writes this field directly, so any int can be stored here.
     */
    int set;

    // 1 means set, any other value means unset
    public boolean getSet() {
        // Because this method already exists, Lombok's @Getter does not generate an int getSet;
        // readers get a boolean while setSet still takes the int code.
        return set == 1;

    }

    public static final class SetupAdminRequestBuilder {
        private long groupId;
        private long remoteId;
        /**
         * Kept as a boolean in the builder and converted only in build().
         */
        private boolean set;

        private SetupAdminRequestBuilder() {
        }

        public static SetupAdminRequestBuilder anApiSetupAdminRequest() {
            return new SetupAdminRequestBuilder();
        }

        public SetupAdminRequest build() {
            SetupAdminRequest setupAdminRequest = new SetupAdminRequest();
            setupAdminRequest.setGroupId(groupId);
            setupAdminRequest.setRemoteId(remoteId);
            // true becomes 1 and false becomes 2. For example, withSet(false) stores 2 and getSet
            // then returns false; a builder never given withSet also yields 2.
            setupAdminRequest.setSet(set ? 1 : 2);
            return setupAdminRequest;
        }

        public SetupAdminRequestBuilder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public SetupAdminRequestBuilder withRemoteId(long remoteId) {
            this.remoteId = remoteId;
            return this;
        }

        public SetupAdminRequestBuilder withSet(boolean set) {
            this.set = set;
            return this;
        }
    }
}
