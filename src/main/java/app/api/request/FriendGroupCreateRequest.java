/*
 * Holds only a name string, set directly or through the nested Builder, whose build() wraps the
 * current name in a new instance. A name that was never supplied stays null.
 */
package app.api.request;

public final class FriendGroupCreateRequest {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final class Builder {
        private String name;

        private Builder() {
        }

        public static Builder anApiFriendGroupCreateRequest() {
            return new Builder();
        }

        public FriendGroupCreateRequest build() {
            FriendGroupCreateRequest apiFriendGroupCreateRequest = new FriendGroupCreateRequest();
            apiFriendGroupCreateRequest.setName(name);
            return apiFriendGroupCreateRequest;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }
    }
}
