/*
 * Carries a user id and a top change code for a friend. The builder stores the int unchanged, and
 * build() fills a new instance through the hand-written setters at the end of the class, since it
 * has no Lombok accessors.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class UserUpdateFriendTopRequest {
    /**
     * Holds the caller's int with no conversion or range check; it is 0 when withChange was never
     * called.
     */
    int change;
    /**
     * Primitive, so it reads 0 when the builder never got withUserId.
     */
    long userId;

    public static final class UserUpdateFriendTopRequestBuilder {
        private int change;
        private long userId;

        private UserUpdateFriendTopRequestBuilder() {
        }

        public static UserUpdateFriendTopRequestBuilder anApiUserUpdateFriendTopRequest() {
            return new UserUpdateFriendTopRequestBuilder();
        }

        /**
         * Depends on setChange and setUserId below and returns a new request on each call.
         */
        public UserUpdateFriendTopRequest build() {
            UserUpdateFriendTopRequest userUpdateFriendTopRequest = new UserUpdateFriendTopRequest();
            userUpdateFriendTopRequest.setChange(change);
            userUpdateFriendTopRequest.setUserId(userId);
            return userUpdateFriendTopRequest;
        }

        /**
         * Takes a raw int code rather than a boolean, so the caller chooses the exact value sent.
         */
        public UserUpdateFriendTopRequestBuilder withChange(int change) {
            this.change = change;
            return this;
        }

        public UserUpdateFriendTopRequestBuilder withUserId(long userId) {
            this.userId = userId;
            return this;
        }
    }

    public int getChange() {
        return change;
    }

    public long getUserId() {
        return userId;
    }

    public void setChange(int change) {
        this.change = change;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
