/*
 * Carries one phone value as a String, filled through setPhone or through the nested Builder's
 * build(). The value is stored exactly as given, with no numeric parsing.
 */
package app.api.request;

public final class RegisterCheckPhoneRequest {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static final class Builder {
        private String phone;

        private Builder() {
        }

        public static Builder anApiRegisterCheckPhoneRequest() {
            return new Builder();
        }

        /**
         * Each call returns a new instance, so one builder can produce several requests.
         */
        public RegisterCheckPhoneRequest build() {
            RegisterCheckPhoneRequest apiRegisterCheckPhoneRequest = new RegisterCheckPhoneRequest();
            apiRegisterCheckPhoneRequest.setPhone(phone);
            return apiRegisterCheckPhoneRequest;
        }

        public Builder withPhone(String phone) {
            this.phone = phone;
            return this;
        }
    }
}
