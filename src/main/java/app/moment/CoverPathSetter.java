/*
 * Stores an uploaded cover URL on the VideoInfo captured at construction and passes that same
 * object on, so the stream ends with the updated video details.
 */
package app.moment;

import io.reactivex.functions.Function;
import moment.media.VideoInfo;

// 客户端上传视频封面后，将封面图 URL 设置到 VideoInfo 中。
public final class CoverPathSetter implements Function {

    public final VideoInfo video;

    public CoverPathSetter(VideoInfo video) {
        this.video = video;
    }

    @Override
    public Object apply(Object coverUrl) throws Exception {
        this.video.setCoverPath((String) coverUrl);
        return this.video;
    }
}
