/*
 * Holds a single openid string, set either with setOpenid or with the nested Builder, whose
 * build() hands the string to a new instance.
 */
package app.api.request;

public final class CheckOpenIdRequest {
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public static final class Builder {
        private String openid;

        private Builder() {
        }

        public static Builder anApiCheckOpenIdRequest() {
            return new Builder();
        }

        /**
         * If withOpenid was never called, the request carries a null openid.
         */
        public CheckOpenIdRequest build() {
            CheckOpenIdRequest apiCheckOpenIdRequest = new CheckOpenIdRequest();
            apiCheckOpenIdRequest.setOpenid(openid);
            return apiCheckOpenIdRequest;
        }

        public Builder withOpenid(String openid) {
            this.openid = openid;
            return this;
        }
    }
}
