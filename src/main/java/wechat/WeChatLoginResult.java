package wechat;

import app.chat.RegisterConfig;

import response.ApiWeChatUserInfoResponse;

/**
 * Result of an openid login whose openid is not bound yet: the WeChat profile to register with and
 * the register config that picks the next registration step.
 */
public class WeChatLoginResult {

    /**
     * WeChat's user-info profile; its nickname fills the registration form.
     */
    private ApiWeChatUserInfoResponse apiWeChatUserInfoResponse;
    /**
     * Picks the next registration step. Both fields are plain holders and stay null until set.
     */
    private RegisterConfig configResponse;

    public ApiWeChatUserInfoResponse getApiWeChatUserInfoResponse() {
        return apiWeChatUserInfoResponse;
    }

    public void setApiWeChatUserInfoResponse(ApiWeChatUserInfoResponse apiWeChatUserInfoResponse) {
        this.apiWeChatUserInfoResponse = apiWeChatUserInfoResponse;
    }

    public RegisterConfig getConfigResponse() {
        return configResponse;
    }

    public void setConfigResponse(RegisterConfig configResponse) {
        this.configResponse = configResponse;
    }
}
