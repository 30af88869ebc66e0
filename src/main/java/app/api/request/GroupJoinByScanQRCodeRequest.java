/*
 * Wraps one temporary id string for joining a group by scanning a code. The builder collects the
 * id, and build() copies it onto a new request through the Lombok setter.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
@Getter
@Setter
public final class GroupJoinByScanQRCodeRequest {
    /**
     * Stays null when the builder's withTempId is never called.
     */
    String tempId;

    public static final class GroupJoinByScanQRCodeRequestBuilder {
        private String tempId;

        /**
         * Private, so the static factory is the only way to create a builder.
         */
        private GroupJoinByScanQRCodeRequestBuilder() {
        }

        public static GroupJoinByScanQRCodeRequestBuilder anApiGroupJoinByScanQRCodeRequest() {
            return new GroupJoinByScanQRCodeRequestBuilder();
        }

        /**
         * Returns a new request each time, holding whatever tempId the builder has at that moment.
         */
        public GroupJoinByScanQRCodeRequest build() {
            GroupJoinByScanQRCodeRequest groupJoinByScanQRCodeRequest = new GroupJoinByScanQRCodeRequest();
            groupJoinByScanQRCodeRequest.setTempId(tempId);
            return groupJoinByScanQRCodeRequest;
        }

        public GroupJoinByScanQRCodeRequestBuilder withTempId(String tempId) {
            this.tempId = tempId;
            return this;
        }
    }
}
