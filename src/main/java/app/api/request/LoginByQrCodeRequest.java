/*
 * Wraps one qrCode string, set through setQrCode or through the nested Builder, whose build()
 * places the current value in a new request.
 */
package app.api.request;

public final class LoginByQrCodeRequest {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public static final class Builder {
        private String qrCode;

        private Builder() {
        }

        public static Builder anApiLoginByQRCodeRequest() {
            return new Builder();
        }

        /**
         * Without a prior withQrCode call, the request's qrCode is null.
         */
        public LoginByQrCodeRequest build() {
            LoginByQrCodeRequest apiLoginByQrCodeRequest = new LoginByQrCodeRequest();
            apiLoginByQrCodeRequest.setQrCode(qrCode);
            return apiLoginByQrCodeRequest;
        }

        public Builder withQrCode(String qrCode) {
            this.qrCode = qrCode;
            return this;
        }
    }

}
