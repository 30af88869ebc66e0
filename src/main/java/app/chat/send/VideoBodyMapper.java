/*
 * Zip combiner that writes the uploaded video and cover paths into a group message form's video
 * body. An empty video path marks the owner's message failed and throws, which ends the zipped
 * stream with that error.
 */
package app.chat.send;

import android.text.TextUtils;

import com.google.gson.Gson;

import exception.ApiException;
import app.api.request.GroupMessageAddForm;
import app.message.VideoContent;
import util.MessageUtils;
import io.reactivex.functions.BiFunction;

// 视频内容合并
public final class VideoBodyMapper implements BiFunction<String, String, GroupMessageAddForm> {

    public final VideoUploadMapper owner;
    public final GroupMessageAddForm request;

    public VideoBodyMapper(final VideoUploadMapper owner, final GroupMessageAddForm request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public GroupMessageAddForm apply(String s, String t) throws Exception {
        // Only the video path is checked; an empty cover path is still written.
        if (!TextUtils.isEmpty(s)) {
            // The form's current body is parsed as video content, so its other fields are kept and
            // only the two paths change.
            VideoContent gson = new Gson().fromJson(request.getBody(), VideoContent.class);
            gson.setVideoPath(s);
            gson.setCoverPath(t);
            request.setBody(gson.toJson());
            return request;
        }
        // 空就是上传失败
        MessageUtils.markFailed(owner.message);
        // The same code and text as the image upload failure in ImageUploadSubscriber.
        throw new ApiException(1005, "文件上传失败");
    }

}
