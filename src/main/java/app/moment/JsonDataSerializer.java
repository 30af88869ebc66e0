/*
 * Parses a batch upload response body with Gson and serialises its data list back to a JSON
 * string, which becomes the image field of the moment request.
 */
package app.moment;

import app.chat.ApiResponse;
import com.google.gson.Gson;
import http.model.Response;
import io.reactivex.functions.Function;

import java.util.List;

// 客户端批量上传图片后，解析响应获取图片 URL 列表，并序列化为 JSON 字符串。
public final class JsonDataSerializer implements Function{

    @Override
    public Object apply(Object o) throws Exception {
        Response<String> response = (Response<String>) o;
        String strResp = response.body;
        Gson gson = new Gson();
        ApiResponse<List<String>> apiResponse = gson.fromJson(strResp, ApiResponse.class);
        return gson.toJson(apiResponse.getData());
    }
}
