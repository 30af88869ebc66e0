/*
 * Parses a single-file upload response body with Gson and emits its data field as the uploaded
 * cover URL, for VideoUploadFunction.
 */
package app.moment;

import app.chat.ApiResponse;
import com.google.gson.Gson;
import http.model.Response;
import io.reactivex.functions.Function;

// 客户端上传图片后，解析响应获取图片 URL。
public final class ResponseDataParser implements Function {

    @Override
    public Object apply(Object o) throws Exception {
        String json = (String) ((Response) o).body;
        ApiResponse<String> response = new Gson().fromJson(json, ApiResponse.class);
        return response.getData();
    }
}
