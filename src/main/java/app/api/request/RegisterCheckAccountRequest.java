/*
 * Holds a single account string, set directly or through the nested Builder, whose build() copies
 * the current value into a new request. An account that was never supplied stays null.
 */
package app.api.request;

public final class RegisterCheckAccountRequest {
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public static final class Builder {
        private String account;

        private Builder() {
        }

        /**
         * The builder's constructor is private, so outside code can obtain a Builder only through
         * this static factory.
         */
        public static Builder anApiRegisterCheckAccountRequest() {
            return new Builder();
        }

        public RegisterCheckAccountRequest build() {
            RegisterCheckAccountRequest apiRegisterCheckAccountRequest = new RegisterCheckAccountRequest();
            apiRegisterCheckAccountRequest.setAccount(account);
            return apiRegisterCheckAccountRequest;
        }

        public Builder withAccount(String account) {
            this.account = account;
            return this;
        }
    }
}
