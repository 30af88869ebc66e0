/*
 * Combines the two results of the single-video upload into a create request: the first argument is
 * stored as the video path on the VideoInfo, and the whole VideoInfo is serialised with Gson into
 * the video field, leaving image empty.
 */
package app.moment;

import com.google.gson.Gson;
import io.reactivex.functions.BiFunction;
import moment.media.VideoInfo;
import moment.request.MomentCreateRequest;

// 客户端发布视频动态时，合并视频地址和视频信息，生成完整的动态请求。
public final class MomentPayloadBuilder implements BiFunction {

    public final MomentPublisher publisher;

    public MomentPayloadBuilder(MomentPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public Object apply(Object coverUrl, Object videoInfo) throws Exception {
        ((VideoInfo) videoInfo).setVideoPath((String) coverUrl);
        MomentCreateRequest request = new MomentCreateRequest();
        request.setContent(publisher.content);
        request.setImage("");
        request.setType(0);
        request.setVideo(new Gson().toJson(videoInfo));
        return request;
    }
}
