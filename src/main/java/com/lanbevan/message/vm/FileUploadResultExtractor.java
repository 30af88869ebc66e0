/*
 * Turns a file upload response into the data value of its JSON envelope, parsed with a new Gson
 * instance on each call.
 */
package com.lanbevan.message.vm;

import com.google.gson.Gson;

import app.chat.ApiResponse;

import io.reactivex.functions.Function;

public final class FileUploadResultExtractor implements Function {
    @Override
    public Object apply(Object o) throws Exception {
        http.model.Response response = (http.model.Response) o;
        ApiResponse<String> resp = (ApiResponse<String>) new Gson().fromJson((String) response.body, ApiResponse.class);
        return resp.getData();
    }
}
