/*
 * Sends a list of image files to the batch upload endpoint in one multipart request and emits the
 * resulting URL list as a JSON string via JsonDataSerializer.
 */
package app.moment;

import app.event.PushHelper;
import com.selmetix.imlib.WindClient;
import http.convert.RequestConfig;
import http.model.MultipartBuilder;
import net.rentarex.UploadRequest;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

// 客户端批量上传图片。
public final class ImageBatchUploader implements Function {

    @Override
    public Object apply(Object images) throws Exception {
        List<File> files = (List<File>) images;
        String url = WindClient.getInstance().getServerUrl() + "/api/file/uploadBatch";
        UploadRequest<String> request = new UploadRequest<>(url);
        request.setBizType("MomentImage");
        MultipartBuilder parts = request.parts;
        // A null or empty list adds no parts, so the request is still sent, just without any
        // files.
        if (files != null && !files.isEmpty()) {
            for (File file : files) {
                parts.addPart(file, file.getName());
            }
        }
        request.resultParser = new RequestConfig();
        return request.upload(new PushHelper())
                .map(new JsonDataSerializer());
    }
}
