/*
 * Emits the server path for a message's cover image, reading the cover path from the content
 * parsed as VideoContent. A path that already starts with ChatImage is emitted without uploading.
 * Any other path is uploaded as type ChatImage, and ImageUploadCallback turns the response into
 * the emitted path or an error.
 */
package app.chat.send;

import com.google.gson.Gson;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.MessageEntity;

import java.io.File;

import app.message.VideoContent;

public final class ImageUploadSource implements io.reactivex.ObservableOnSubscribe<String> {
    public final MessageEntity message;

    public ImageUploadSource(MessageEntity message) {
        this.message = message;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
        Gson gson = new Gson();
        VideoContent body = gson.fromJson(message.getContent(), VideoContent.class);
        final String videoPath = body.getCoverPath();
        // The prefix decides whether an upload happens, e.g. "ChatImage/a.jpg" is emitted directly
        // while "/sdcard/a.jpg" is uploaded.
        if(videoPath.startsWith("ChatImage")){
            emitter.onNext(videoPath);
            return;
        }
        File file = new File(videoPath);
        if (!file.exists()) {
            //没有这个文件啊
        }
        String serviceUploadUrl = WindClient.getInstance().getUploadUrl();
        net.rentarex.UploadRequest response = new net.rentarex.UploadRequest<>(serviceUploadUrl);
        response.tag(this);
        response.params("type", "ChatImage");
        response.params("file", file);
        final io.reactivex.ObservableEmitter emitter1 = (io.reactivex.ObservableEmitter) emitter;
        // Results arrive asynchronously through the callback after subscribe returns.
        response.execute(new ImageUploadCallback(emitter1));
    }

}
