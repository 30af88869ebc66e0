/*
 * Reads an image upload response body as JSON and returns its data field, for chaining with map
 * after an upload.
 */
package com.lanbevan.message.vm;

import com.google.gson.Gson;

import app.chat.ApiResponse;

import io.reactivex.functions.Function;

public final class ImageUploadResultExtractor implements Function {
    @Override
    public Object apply(Object o) throws Exception {
        http.model.Response response = (http.model.Response) o;
        ApiResponse<String> resp = (ApiResponse<String>) new Gson().fromJson((String) response.body, ApiResponse.class);
        return resp.getData();
    }
}
