/*
 * Entry point for publishing a moment: from the picked files it returns an Observable of
 * MomentCreateRequest chosen by media type. No files gives a text-only request at once; one video
 * file is uploaded while its metadata is extracted and a cover frame uploaded, and both are
 * zipped; anything else is compressed, batch uploaded and turned into an image request. The
 * content field is read by the builders it creates.
 */
package app.moment;

import app.event.PushHelper;
import storage.AppStorage;
import com.selmetix.imlib.WindClient;
import http.convert.RequestConfig;
import net.rentarex.UploadRequest;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import moment.media.VideoInfo;
import moment.request.MomentCreateRequest;

import java.io.File;
import java.util.List;

// 客户端发布动态入口类，根据媒体类型（无媒体/单视频/图片）构建请求。
public final class MomentPublisher implements Function {

    public final String content;

    public MomentPublisher(String content) {
        this.content = content;
    }

    @Override
    public Object apply(Object o) throws Exception {
        List<File> medias = (List<File>) o;
        if (medias.isEmpty()) {
            MomentCreateRequest request = new MomentCreateRequest();
            request.setContent(content);
            request.setImage("");
            request.setType(0);
            request.setVideo("");
            return Observable.just(request);
        } else if (medias.size() == 1 && AppStorage.isVideoFile(medias.get(0).getPath())) {
            String url = WindClient.getInstance().getUploadUrl();
            UploadRequest<String> request = new UploadRequest<String>(url);
            request.setBizType("MomentImage");
            request.setFile(medias.get(0));
            request.resultParser = new RequestConfig();
            Observable<String> uploadCover = request.upload(new PushHelper())
                    .map(new UploadResultUrlMapper());
            Observable<VideoInfo> videoInfo = Observable.just(medias.get(0).getPath())
                    .map(new VideoMetadataExtractor())
                    .flatMap(new VideoUploadFunction());

            // zip waits for one item from each source, so if either upload fails the whole request
            // fails.
            return Observable.zip(uploadCover, videoInfo, new MomentPayloadBuilder(this));
        } else {
            return Observable.just(medias)
                    .map(new MediaCompressor())
                    .flatMap(new ImageBatchUploader())
                    .map(new ImageMomentBuilder(this));
        }
    }
}
