/*
 * Holds the login screen's agreement text and two RxJava functions from a WeChat sign-in chain.
 * OpenIdLoginFunction takes the result of an open-id check and picks one of two paths. If the
 * result is true, it logs in with the open id. Otherwise it fetches the WeChat profile, re-uploads
 * its avatar through HeadImageUploadFunction, and zips that with the register config into one
 * UserInfoResponse through UserInfoCombineFunction.
 */
package com.lanbevan.wind.vm;

import android.app.Application;
import android.text.SpannableStringBuilder;

import androidx.databinding.ObservableField;

import api.ApiService;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.chat.ApiResponse;
import entity.WeChatAccessToken;
import entity.WeChatUserInfo;

import io.reactivex.functions.Function;

import app.api.request.LoginRequest;

import io.reactivex.Observable;

public class LoginViewModel extends BaseViewModel {

    /**
     * Styled agreement text for the view, set from outside this class.
     */
    public final ObservableField<SpannableStringBuilder> agreement = new ObservableField<SpannableStringBuilder>();


    public LoginViewModel(Application application) {
        super(application);
    }


    public static final class HeadImageUploadFunction implements Function {

        public final ApiService apiService;

        public HeadImageUploadFunction(ApiService apiService) {
            this.apiService = apiService;
        }

        @Override
        public Object apply(Object value) throws Exception {

            // Expects a WeChatUserInfo; any other value throws ClassCastException.
            WeChatUserInfo weChatUserInfo = (WeChatUserInfo) value;
            String headImageUrl = weChatUserInfo.getHeadimgurl();

            // Uploads the WeChat avatar URL with the type "Head". AvatarUploadFunction then stores
            // the returned URL, so downstream receives the same user info object with the new
            // image address.
            return apiService.uploadHeadImage("Head", headImageUrl).flatMap(new AvatarUploadFunction(weChatUserInfo));

        }
    }


    public static final class OpenIdLoginFunction implements Function {

        public final ApiService apiService;

        public final WeChatAccessToken accessToken;

        public OpenIdLoginFunction(ApiService apiService, WeChatAccessToken accessToken) {
            this.apiService = apiService;
            this.accessToken = accessToken;
        }

        @Override
        public Object apply(Object value) throws Exception {

            // A null data value fails on unboxing, and a non-Boolean value fails the cast. Either
            // failure becomes an error in the stream.
            boolean login = (Boolean) ((ApiResponse) value).getData();

            // True means log in directly. False means zip the profile, after its avatar upload,
            // with the register config, so one combined item is emitted once both arrive.
            if (login) {
                //直接登录
                LoginRequest loginRequest = LoginRequest.Builder.anApiLoginRequest()
                        .withLoginType(2)
                        .withOpenid(accessToken.getOpenid())
                        .withSource("mobile")
                        .build();

                // Logs in with login type 2, the open id and source "mobile". This branch uses
                // handleResult, while the other branch uses handle_result.
                return apiService.login(loginRequest).compose(HttpResultTransformer.handleResult());
            } else {
                //获取用户资料和注册信息
                return Observable.zip(
                        apiService.getWeChatUserInfo(accessToken.getAccess_token(), accessToken.getOpenid())
                                .flatMap(new HeadImageUploadFunction(apiService)),
                        apiService.getRegisterConfig().compose(HttpResultTransformer.handle_result()),
                        new UserInfoCombineFunction());
            }
        }
    }

}
