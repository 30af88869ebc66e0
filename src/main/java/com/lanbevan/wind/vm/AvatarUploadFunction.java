/*
 * Takes the data of an upload response as the new avatar URL, stores it on the held WeChat user
 * info, and returns that same user info wrapped in a one-item Observable for use in a flatMap.
 */
package com.lanbevan.wind.vm;

import app.chat.ApiResponse;
import entity.WeChatUserInfo;

import io.reactivex.functions.Function;

import io.reactivex.Observable;

public final class AvatarUploadFunction implements Function {

    public final WeChatUserInfo weChatUserInfo;

    public AvatarUploadFunction(WeChatUserInfo weChatUserInfo) {
        this.weChatUserInfo = weChatUserInfo;
    }

    @Override
    public Object apply(Object value) throws Exception {

        String imageUrl = (String) ((ApiResponse) value).getData();
        this.weChatUserInfo.setHeadimgurl(imageUrl);
        return Observable.just(weChatUserInfo);
    }
}
