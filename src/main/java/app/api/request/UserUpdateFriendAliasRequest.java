/*
 * Changes the alias of one friend, identified by user id. The class has no Lombok accessors, so
 * its getters and setters are written by hand, and the nested builder's build() depends on those
 * setters to fill a new request.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class UserUpdateFriendAliasRequest {

    /**
     * Null when the builder never received withAlias; an empty string is kept as it is.
     */
    String alias;
    /**
     * Primitive, so a friend user id that was never set reads 0.
     */
    long friendUserId;

    public static final class UserUpdateFriendAliasRequestBuilder {
        private String alias;
        private long friendUserId;

        private UserUpdateFriendAliasRequestBuilder() {
        }

        public static UserUpdateFriendAliasRequestBuilder anApiUserUpdateFriendAliasRequest() {
            return new UserUpdateFriendAliasRequestBuilder();
        }

        /**
         * Relies on setAlias and setFriendUserId below; every call yields a separate request.
         */
        public UserUpdateFriendAliasRequest build() {
            UserUpdateFriendAliasRequest userUpdateFriendAliasRequest = new UserUpdateFriendAliasRequest();
            userUpdateFriendAliasRequest.setAlias(alias);
            userUpdateFriendAliasRequest.setFriendUserId(friendUserId);
            return userUpdateFriendAliasRequest;
        }

        public UserUpdateFriendAliasRequestBuilder withAlias(String alias) {
            this.alias = alias;
            return this;
        }

        public UserUpdateFriendAliasRequestBuilder withFriendUserId(long friendUserId) {
            this.friendUserId = friendUserId;
            return this;
        }
    }

    public String getAlias() {
        return alias;
    }

    public long getFriendUserId() {
        return friendUserId;
    }

    /**
     * Called by build(), so changing its signature breaks the builder.
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setFriendUserId(long friendUserId) {
        this.friendUserId = friendUserId;
    }
}
