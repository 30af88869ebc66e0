/*
 * Request body for logging in with a phone number and verification code, built through the nested
 * builder or set field by field.
 */
package app.login.request;

public final class LoginByPhoneRequest {
    private String phone;

    private String phoneCode;

    /**
     * source starts as mobile, and neither the setters nor the builder change it, so every
     * instance carries that value.
     */
    private String source = "mobile";

    public String getPhone() {
        return phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public static final class LoginByPhoneRequestBuilder {
        private String phone;
        private String phoneCode;

        private LoginByPhoneRequestBuilder() {
        }

        /**
         * Static entry point, needed because the constructor is private; each call gives a fresh,
         * empty builder.
         */
        public static LoginByPhoneRequestBuilder anApiLoginByPhoneRequest() {
            return new LoginByPhoneRequestBuilder();
        }

        public LoginByPhoneRequestBuilder withPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public LoginByPhoneRequestBuilder withPhoneCode(String phoneCode) {
            this.phoneCode = phoneCode;
            return this;
        }

        /**
         * Only phone and phoneCode are copied, and a later change to the builder does not touch a
         * request that was already built.
         */
        public LoginByPhoneRequest build() {
            LoginByPhoneRequest apiLoginByPhoneRequest = new LoginByPhoneRequest();
            apiLoginByPhoneRequest.setPhone(phone);
            apiLoginByPhoneRequest.setPhoneCode(phoneCode);
            return apiLoginByPhoneRequest;
        }
    }
}
