package api.user;

import app.chat.ApiResponse;

import app.wallet2.ClientHistory;

import config.ProtocolConfig;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * Each method returns an Observable wrapping ApiResponse; the path in the annotation is relative to
 * whatever base URL the caller configures.
 */
public interface UserApi {

  /**
   * 签到
   */
  @GET("/api/signIn/checkSignIn")
  Observable<ApiResponse<Boolean>> checkSignIn();

  /**
   * 三方网站配置
   */
  @GET("/api/discoverWebsite/customWebUrl")
  Observable<ApiResponse<String>> fetchCustomWebUrl();

  /**
   * 获取协议配置
   */
  @GET("/api/exclude/siteConfig/protocolConfig")
  Observable<ApiResponse<ProtocolConfig>> getProtocol();

  /**
   * 上传登录记录
   */
  @POST("/api/user/clientLogInRecord")
  Observable<ApiResponse<String>> uploadLoginRecord();

  /**
   * 登录设备记录
   */
  @GET("/api/user/clientLogInRecord")
  Observable<ApiResponse<List<ClientHistory>>> getLoginRecords();

}
