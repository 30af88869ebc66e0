package api;

import com.lanbevan.wind.api.response.ApiForgetPasswordCheckAccountResponse;
import com.selmetix.imlib.api.request.ApiRegisterAccountRequest;

import app.api.request.CheckOpenIdRequest;
import app.api.request.LoginRequest;
import app.api.request.RegisterCheckAccountRequest;
import app.api.request.RegisterCheckPhoneRequest;
import app.chat.ApiResponse;
import app.chat.RegisterConfig;
import app.login.request.ApiCheckPhoneCodeRequest;
import app.login.request.LoginByPhoneRequest;
import entity.WeChatUserInfo;
import forget.ForgetPasswordAnswerRequest;
import forget.ForgetPasswordCheckAccountRequest;
import forget.ForgetPasswordSetPasswordRequest;
import io.reactivex.Observable;
import response.LoginResponse;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calls made before login: log in, register, the register settings, and the forgotten-password
 * steps. All of them are under /api/exclude/ (no token needed), like the other pre-login calls.
 */
public interface ApiService {

    /** Account and password (loginType 1) or WeChat openid (loginType 2). */
    @POST("/api/exclude/login")
    Observable<ApiResponse<LoginResponse>> login(@Body LoginRequest request);

    /** One-click register: the server makes an account and a password and logs in with them. */
    @POST("/api/exclude/quickRegister")
    Observable<ApiResponse<LoginResponse>> quickRegister();

    /**
     * Registers with the given form. Like login, the reply carries a LoginResponse for the
     * account.
     */
    @POST("/api/exclude/register")
    Observable<ApiResponse<LoginResponse>> register(@Body ApiRegisterAccountRequest request);

    /**
     * The register settings. FunctionRegisterAccount joins them with the checkAccount reply.
     */
    @GET("/api/exclude/registerConfig")
    Observable<ApiResponse<RegisterConfig>> getRegisterConfig();

    /** 200 when the account is free. */
    @POST("/api/exclude/checkAccount")
    Observable<ApiResponse<Boolean>> checkRegisterAccount(@Body RegisterCheckAccountRequest request);

    /** 200 when the phone number is not yet bound. */
    @POST("/api/exclude/checkPhone")
    Observable<ApiResponse<Boolean>> checkRegisterPhone(@Body RegisterCheckPhoneRequest request);

    /**
     * The invite code is sent as a query parameter, and the data is a Boolean answer for that
     * code.
     */
    @GET("/api/exclude/checkInviteCode")
    Observable<ApiResponse<Boolean>> checkInviteCode(@Query("code") String code);

    /**
     * The phone number is sent as a query parameter of a GET. The data is a String.
     */
    @GET("/api/exclude/sendPhoneCode")
    Observable<ApiResponse<String>> sendPhoneCode(@Query("phone") String phone);

    /**
     * Sends the phone and code in the body. The data is a Boolean result.
     */
    @POST("/api/exclude/checkPhoneCode")
    Observable<ApiResponse<Boolean>> checkPhoneCode(@Body ApiCheckPhoneCodeRequest request);

    /**
     * Phone login. As with the other logins, the reply is a LoginResponse.
     */
    @POST("/api/exclude/loginByPhone")
    Observable<ApiResponse<LoginResponse>> loginByPhone(@Body LoginByPhoneRequest request);

    /** Whether the WeChat openid is already bound to an account. */
    @POST("/api/exclude/checkOpenId")
    Observable<ApiResponse<Boolean>> checkOpenId(@Body CheckOpenIdRequest request);

    /** Copies an avatar from a URL to the file server; data is the stored path. */
    @GET("/api/exclude/file/uploadByUrl")
    Observable<ApiResponse<String>> uploadHeadImage(@Query("type") String type, @Query("url") String url);

    /** The preset avatars offered at registration. */
    @GET("/api/exclude/avatars")
    Observable<ApiResponse<java.util.List<app.chat.SortableImage>>> getAvatarList();

    /** WeChat's own user-info call (not the app's server). */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WeChatUserInfo> getWeChatUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid);

    /** Forgotten password, step 1: the account's security questions. */
    @POST("/api/exclude/forgetPassword/checkAccount")
    Observable<ApiResponse<ApiForgetPasswordCheckAccountResponse>> checkAccount(@Body ForgetPasswordCheckAccountRequest request);

    /** Step 2: the answer to one question. */
    @POST("/api/exclude/forgetPassword/checkAnswer")
    Observable<ApiResponse<Object>> checkAnswer(@Body ForgetPasswordAnswerRequest request);

    /** Step 3: the new password (with the question and answer again). */
    @POST("/api/exclude/forgetPassword/setPassword")
    Observable<ApiResponse<Object>> setPassword(@Body ForgetPasswordSetPasswordRequest request);
}
