package entity;

import response.ApiWeChatUserInfoResponse;

/**
 * The WeChat profile as the openid login chain reads it; the same JSON as
 * ApiWeChatUserInfoResponse, so it is that class under the name the chain uses.
 */
public class WeChatUserInfo extends ApiWeChatUserInfoResponse {
}
