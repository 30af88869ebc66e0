/*
 * Gathers the inputs of a login in one object: an account, an openid, a password, an int phone, an
 * int sex, a source string and an int login type. Values are set field by field or collected in
 * the nested Builder, whose build() copies all seven into a new request. No field is checked or
 * validated against another here, so which combination is filled is up to the caller.
 */
package app.api.request;

public final class LoginRequest {
    private String account;
    private int loginType;
    private String openid;
    private String password;
    /**
     * Stored as an int, so its value is bounded by Integer.MAX_VALUE, 2147483647, and it is 0 when
     * never set.
     */
    private int phone;
    private int sex;
    private String source;

    public String getAccount() {
        return account;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPassword() {
        return password;
    }

    public int getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public String getSource() {
        return source;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(int phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * From outside the request class, anApiLoginRequest() is the only way to get a builder. Each
     * with method returns this, so calls chain in any order.
     */
    public static final class Builder {
        private String account;
        private int loginType;
        private String openid;
        private String password;
        private int phone;
        private int sex;
        private String source;

        private Builder() {
        }

        public static Builder anApiLoginRequest() {
            return new Builder();
        }

        /**
         * Sets loginType last, but every setter writes only its own field, so the order of these
         * calls does not change the result. Unset strings come out null and unset ints come out 0.
         */
        public LoginRequest build() {
            LoginRequest apiLoginRequest = new LoginRequest();
            apiLoginRequest.setAccount(account);
            apiLoginRequest.setOpenid(openid);
            apiLoginRequest.setPassword(password);
            apiLoginRequest.setPhone(phone);
            apiLoginRequest.setSex(sex);
            apiLoginRequest.setSource(source);
            apiLoginRequest.setLoginType(loginType);
            return apiLoginRequest;
        }

        public Builder withAccount(String account) {
            this.account = account;
            return this;
        }

        public Builder withLoginType(int loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder withOpenid(String openid) {
            this.openid = openid;
            return this;
        }

        public Builder withPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder withPhone(int phone) {
            this.phone = phone;
            return this;
        }

        public Builder withSex(int sex) {
            this.sex = sex;
            return this;
        }

        public Builder withSource(String source) {
            this.source = source;
            return this;
        }
    }
}
