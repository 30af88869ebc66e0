/*
 * Zip combiner that packs the WeChat user info and the register config into one UserInfoResponse.
 * The second value is cast to DeleteCommentResult, and its get() value is cast to RegisterConfig.
 * Any other type throws ClassCastException.
 */
package com.lanbevan.wind.vm;

import app.chat.RegisterConfig;
import entity.WeChatUserInfo;

import io.reactivex.functions.BiFunction;

import response.UserInfoResponse;

import app.api.result.DeleteCommentResult;

public final class UserInfoCombineFunction implements BiFunction {
    @Override
    public Object apply(Object first, Object second) throws Exception {

        WeChatUserInfo userInfo = (WeChatUserInfo) first;
        DeleteCommentResult configResult = (DeleteCommentResult) second;
        UserInfoResponse response = new UserInfoResponse();
        response.setApiWeChatUserInfoResponse(userInfo);
        response.setConfigResponse((RegisterConfig) configResult.get());
        return response;
    }
}
