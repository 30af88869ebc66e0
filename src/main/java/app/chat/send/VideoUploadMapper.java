/*
 * Pairs a video upload stream with a cover upload stream for each group message form, and lets
 * VideoBodyMapper put both paths into the form.
 */
package app.chat.send;

import com.selmetix.imlib.db.entity.MessageEntity;

import app.api.request.GroupMessageAddForm;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

// 流转换：合并视频与封面上传结果
public final class VideoUploadMapper implements Function<GroupMessageAddForm, Observable<GroupMessageAddForm>> {

    public final Observable<String> videoUploadRequest;
    public final MessageEntity message;
    public final Observable<String> videoUploadResponse;

    public VideoUploadMapper(final Observable<String> videoUploadRequest, final Observable<String> videoUploadResponse,
            final MessageEntity message) {
        this.videoUploadRequest = videoUploadRequest;
        this.videoUploadResponse = videoUploadResponse;
        this.message = message;
    }

    @Override
    public Observable<GroupMessageAddForm> apply(GroupMessageAddForm t) throws Exception {
        // zip combines the first emission of each stream; if either stream completes empty,
        // nothing is emitted for the form, and an error from either ends the result with that
        // error.
        return Observable.zip(videoUploadRequest, videoUploadResponse, new VideoBodyMapper(this, t));
    }


}
