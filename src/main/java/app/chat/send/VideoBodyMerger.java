/*
 * Combines an uploaded video path and cover path into a UserMessageAddForm. The form's JSON body
 * is parsed as VideoContent, both paths are set on it, and the serialised JSON replaces the body.
 * The same form instance is returned. An empty video path marks the message failed and throws
 * ApiException 1005, and RxJava delivers a throw from a combining function as onError. An empty
 * cover path is accepted.
 */
package app.chat.send;

import android.text.TextUtils;

import com.google.gson.Gson;

import app.message.VideoContent;
import exception.ApiException;
import app.api.request.UserMessageAddForm;
import util.MessageUtils;

public final class VideoBodyMerger implements io.reactivex.functions.BiFunction {
    public final UserImageChainMapper videoUpload;
    public final UserMessageAddForm body;

    public VideoBodyMerger(UserImageChainMapper videoEmitter, UserMessageAddForm body) {
        this.videoUpload = videoEmitter;
        this.body = body;
    }

    @Override
    public Object apply(Object o, Object o1) throws Exception {
        // The first argument is the video path and the second is the cover path, so the order in
        // which the two sources are combined matters.
        String videoPath = (String) o;
        String coverPath = (String) o1;
        if (TextUtils.isEmpty(videoPath)) {
            MessageUtils.markSendFailed(videoUpload.message);
            throw new ApiException(1005, "文件上传失败");
        }
        VideoContent videoContent = new Gson().fromJson(body.getBody(), VideoContent.class);
        videoContent.setVideoPath(videoPath);
        videoContent.setCoverPath(coverPath);
        body.setBody(videoContent.toJson());
        return body;
    }
}
