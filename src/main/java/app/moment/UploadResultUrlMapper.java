/*
 * Serves two roles: as Luban's CompressionPredicate it allows compression only for non-empty paths
 * not ending in .gif, and as an Rx mapper it reads an upload response's data field.
 */
package app.moment;

import android.text.TextUtils;

import app.chat.ApiResponse;
import com.google.gson.Gson;
import http.model.Response;
import io.reactivex.functions.Function;
import top.zibin.luban.CompressionPredicate;

// 客户端压缩图片时，判断路径是否需要压缩（空路径和 GIF 不压缩），并解析上传结果获取 URL。
// 故既是压缩的过滤器，又是上传结果的映射器（映射解析 URL）。
public final class UploadResultUrlMapper implements Function, CompressionPredicate {

    @Override
    public boolean apply(String uri) {
        // The check is case-insensitive, so photo.GIF is also skipped.
        return !TextUtils.isEmpty(uri) && !uri.toLowerCase().endsWith(".gif");
    }

    @Override
    public Object apply(Object o) throws Exception {
        String json = (String) ((Response) o).body;
        ApiResponse<String> response = new Gson().fromJson(json, ApiResponse.class);
        return response.getData();
    }
}
