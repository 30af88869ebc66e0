/*
 * Uploads the cover image whose path VideoMetadataExtractor stored, under the "MomentImage"
 * business type, and emits the same VideoInfo with its cover path replaced by the returned URL.
 */
package app.moment;

import app.event.PushHelper;
import com.selmetix.imlib.WindClient;
import http.convert.RequestConfig;
import net.rentarex.UploadRequest;
import io.reactivex.functions.Function;
import moment.media.VideoInfo;

import java.io.File;

// 客户端上传视频封面图。
public final class VideoUploadFunction implements Function {
    @Override
    public Object apply(Object videoInfo) throws Exception {
        VideoInfo v = (VideoInfo) videoInfo;
        String url = WindClient.getInstance().getUploadUrl();
        UploadRequest<String> request = new UploadRequest<>(url);
        request.setBizType("MomentImage");
        // A VideoInfo without a cover path makes new File throw NullPointerException here, which
        // fails the video branch.
        request.setFile(new File(v.getCoverPath()));
        request.resultParser = new RequestConfig();
        return request.upload(new PushHelper())
                .map(new ResponseDataParser())
                .map(new CoverPathSetter(v));
    }
}
