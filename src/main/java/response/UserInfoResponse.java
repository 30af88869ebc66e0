package response;

import wechat.WeChatLoginResult;

/**
 * The name UserInfoCombineFunction builds the openid login result under; it is WeChatLoginResult.
 */
public class UserInfoResponse extends WeChatLoginResult {
}
