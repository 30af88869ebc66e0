/*
 * Reads the raw body of an avatar upload response as an ApiResponse with Gson and emits its data
 * field, which the upload flow treats as the image URL.
 */
package app.moment;

import app.chat.ApiResponse;
import com.google.gson.Gson;
import http.model.Response;
import io.reactivex.functions.Function;

// 客户端上传头像后，解析响应获取头像 URL。
public final class HeadResponseParser implements Function {

    @Override
    public Object apply(Object o) throws Exception {
        Response<String> response = (Response<String>) o;
        ApiResponse<String> apiResponse = new Gson().fromJson(response.body, ApiResponse.class);
        return apiResponse.getData();
    }
}
