/*
 * Uploads an avatar file to the client's upload URL under the "Head" business type and maps the
 * raw response to the image URL through HeadResponseParser.
 */
package app.moment;

import app.event.PushHelper;
import com.selmetix.imlib.WindClient;
import http.convert.RequestConfig;
import net.rentarex.UploadRequest;
import io.reactivex.functions.Function;
import java.io.File;

// 客户端上传头像。
public final class HeadUploader implements Function {

    @Override
    public Object apply(Object headerFile) throws Exception {
        String url = WindClient.getInstance().getUploadUrl();
        UploadRequest<String> request = new UploadRequest<String>(url);
        request.setBizType("Head");
        request.setFile((File) headerFile);
        request.resultParser = new RequestConfig();
        // Returning an Observable lets the caller flatMap a picked file straight into its URL.
        return request.upload(new PushHelper())
                .map(new HeadResponseParser());
    }
}
