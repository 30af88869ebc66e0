/*
 * Request body for checking a phone verification code, holding the phone number and the code.
 * Instances come either from the nested builder or from the no-argument constructor plus setters.
 */
package app.login.request;

public final class ApiCheckPhoneCodeRequest {

    private String phone;
    private String phoneCode;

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

    /**
     * The builder collects values and copies them in build. Its private constructor leaves
     * anApiCheckPhoneCodeRequest as the only way to get one.
     */
    public static final class ApiCheckPhoneCodeRequestBuilder {
        private String phone;
        private String phoneCode;

        private ApiCheckPhoneCodeRequestBuilder() {
        }

        public static ApiCheckPhoneCodeRequestBuilder anApiCheckPhoneCodeRequest() {
            return new ApiCheckPhoneCodeRequestBuilder();
        }

        public ApiCheckPhoneCodeRequestBuilder withPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public ApiCheckPhoneCodeRequestBuilder withPhoneCode(String phoneCode) {
            this.phoneCode = phoneCode;
            return this;
        }

        /**
         * Each build returns a new request with the builder's current values, so one builder can
         * make several requests. Unset fields stay null.
         */
        public ApiCheckPhoneCodeRequest build() {
            ApiCheckPhoneCodeRequest apiCheckPhoneCodeRequest = new ApiCheckPhoneCodeRequest();
            apiCheckPhoneCodeRequest.setPhone(phone);
            apiCheckPhoneCodeRequest.setPhoneCode(phoneCode);
            return apiCheckPhoneCodeRequest;
        }
    }
}
