/*
 * Mutable request naming a user and a change value; the nested Builder gathers both, and build
 * copies them into a new instance.
 */
package app.api.request;

public final class UserMuteRequest {

    private int change;
    private long userId;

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

    public static final class Builder {
        private int change;
        private long userId;

        private Builder() {
        }

        public static UserMuteRequest.Builder anApiUserUpdateMuteRequest() {
            return new UserMuteRequest.Builder();
        }

        /**
         * Unlike the group request builders, the int is stored as given with no boolean mapping,
         * so any value, including 0 or negatives, passes through unchanged.
         */
        public UserMuteRequest.Builder withChange(int change) {
            this.change = change;
            return this;
        }

        public UserMuteRequest.Builder withUserId(long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Fields left unset stay at 0 in the result.
         */
        public UserMuteRequest build() {
            UserMuteRequest apiUserUpdateMuteRequest = new UserMuteRequest();
            apiUserUpdateMuteRequest.setChange(change);
            apiUserUpdateMuteRequest.setUserId(userId);
            return apiUserUpdateMuteRequest;
        }
    }
}
