package api.user;

import app.chat.ApiResponse;

import config.ProtocolConfig;

import ol.f_2;
import ol.o_2;

import ri.j_2;

/**
 * Each method returns a j_2 wrapping ApiResponse; the path in the annotation is relative to
 * whatever base URL the caller configures.
 */
public interface UserApi {

  /**
   * 签到
   */
  @f_2("/api/signIn/checkSignIn")
  j_2<ApiResponse<Boolean>> checkSignIn();

  /**
   * 三方网站配置
   */
  @f_2("/api/discoverWebsite/customWebUrl")
  j_2<ApiResponse<String>> fetchCustomWebUrl();

  /**
   * 获取协议配置
   */
  @f_2("/api/exclude/siteConfig/protocolConfig")
  j_2<ApiResponse<ProtocolConfig>> getProtocol();

  /**
   * 上传登录记录
   */
  @o_2("/api/user/clientLogInRecord")
  j_2<ApiResponse<String>> uploadLoginRecord();

}
