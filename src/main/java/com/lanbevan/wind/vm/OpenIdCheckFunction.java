/*
 * First flatMap step of a WeChat sign-in chain. It takes a WeChatAccessToken, asks the server
 * whether its open id is known, and passes the answer to LoginViewModel.OpenIdLoginFunction, which
 * keeps the same token for its later calls.
 */
package com.lanbevan.wind.vm;

import api.ApiService;

import entity.WeChatAccessToken;

import io.reactivex.functions.Function;

import app.api.request.CheckOpenIdRequest;

public final class OpenIdCheckFunction implements Function {

    public final ApiService apiService;

    public OpenIdCheckFunction(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Object apply(Object value) throws Exception {

        WeChatAccessToken accessToken = (WeChatAccessToken) value;
        CheckOpenIdRequest request = CheckOpenIdRequest.Builder.anApiCheckOpenIdRequest()
                .withOpenid(accessToken.getOpenid())
                .build();
        // The same apiService is passed along, so every call in the chain uses one service
        // instance.
        return apiService.checkOpenId(request).flatMap(new LoginViewModel.OpenIdLoginFunction(apiService, accessToken));
    }
}
