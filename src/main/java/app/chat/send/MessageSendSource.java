/*
 * Prepares a group message for sending by building a GroupMessageAddForm. For media types, the
 * local file is uploaded first so the form can carry the server path. Images are compressed and
 * then uploaded through ImageUploadCallback1, while audio and files are uploaded through
 * AudioUploadCallback and FileUploadCallback. Video runs an Rx chain that uploads the video and
 * its cover and ends in MessageUpdateObserver. In each media branch, a missing local file means
 * the form is emitted straight away with its stored content. Other types are emitted at once, and
 * the emitter is never completed here.
 */
package app.chat.send;

import android.app.Application;

import com.google.gson.Gson;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.MessageEntity;

import java.io.File;
import java.util.UUID;

import callback.SendCallback;
import app.message.AudioMessageBody;
import app.message.FileMessageBody;
import app.message.ImageMessageBody;
import app.message.MessageType;
import app.api.request.GroupMessageAddForm;
import storage.AppStorage;
import app.track.UserSession;
import util.MessageUtils;

public final class MessageSendSource implements io.reactivex.ObservableOnSubscribe<GroupMessageAddForm> {
    public final MessageEntity message;
    public final SendCallback progressListener;

    public MessageSendSource(SendCallback progressListener, MessageEntity message) {
        this.message = message;
        this.progressListener = progressListener;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<GroupMessageAddForm> emitter) throws Exception {
        // The message type picks the branch, e.g. an Audio message skips the image and video
        // branches and uploads with type ChatAudio.
        if (message.getMessageType() == MessageType.Image) {
            SendCallback viewHolder = MessageSendSource.this.progressListener;
            GroupMessageAddForm body = MessageUtils.toGroupMessageForm(message);
            //先上传图片 再发消息
            Gson gson = new Gson();
            final ImageMessageBody imageContent = gson.fromJson(message.getContent(), ImageMessageBody.class);
            String imagePath = imageContent.getImagePath();
            File compress = new File(imagePath);
            // With no local image file there is nothing to upload, so the form built from the
            // stored content is emitted directly.
            if (!compress.exists()) {
                emitter.onNext(body);
            } else {
                String uploadUrl = WindClient.getInstance().getUploadUrl();
                net.rentarex.UploadRequest request = new net.rentarex.UploadRequest<>(uploadUrl);
                request.tag("KitGMessageSendDispatcher");
                request.params("type", "ChatImage");
                Application application = WindClient.getApplication();
                // 上传前先压缩图片
                top.zibin.luban.Luban.Builder compressBuilder = top.zibin.luban.Luban.with(application);
                compressBuilder.load(imagePath);
                // The compression threshold and output directory must be set before get() is called,
                // because get() runs the compression synchronously and returns the output files.
                compressBuilder.ignoreBy(200);
                // Compressed output goes to the app cache directory.
                compressBuilder.setTargetDir(AppStorage.getCacheDir().getPath());
                // get() returns one file per loaded source, and only one path was loaded, so index
                // 0 is the file to upload. An IOException thrown here leaves subscribe, and
                // Observable.create routes it to the emitter's onError.
                File file = (File) compressBuilder.get().get(0);
                request.params("file", file);
                // The callback receives the message, listener, emitter, parsed image body and
                // form, and finishing the send is left to it.
                request.execute(new ImageUploadCallback1(message, viewHolder, (io.reactivex.ObservableEmitter) emitter, imageContent, body));
            }
        } else if (message.getMessageType() == MessageType.Video) {
            SendCallback progressListener1 = MessageSendSource.this.progressListener;
            // Observable.create sources are cold, so neither upload starts until something
            // subscribes to them, which is left to VideoUploadMapper.
            io.reactivex.Observable<String> videoEmitter = io.reactivex.Observable.create(new VideoFileUploadSource(progressListener1, message));
            io.reactivex.Observable<String> coverEmitter = io.reactivex.Observable.create(new CoverImageUploadSource(progressListener1, message));

            // Both subscribeOn and the first observeOn use the io scheduler, so the uploads run
            // off the main thread. The final observeOn moves the result delivery to the main
            // thread.
            io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
            // VideoMetadataMapper maps the message to a new Observable whose items become group
            // forms. VideoUploadMapper then combines the video and cover uploads into each form,
            // and MessageUpdateObserver saves the result and forwards it to the outer emitter on
            // the main thread.
            io.reactivex.Observable.just(message)
                    .flatMap(new VideoMetadataMapper())
                    .map(MessageUtils::toGroupMessageForm)
                    .flatMap(new VideoUploadMapper(videoEmitter, coverEmitter, message))
                    .subscribeOn(ioScheduler)
                    .unsubscribeOn(ioScheduler)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MessageUpdateObserver(progressListener1, message, (io.reactivex.ObservableEmitter) emitter));
        } else if (message.getMessageType() == MessageType.Audio) {
            GroupMessageAddForm body = MessageUtils.toGroupMessageForm(message);
            Gson gson = new Gson();
            AudioMessageBody body1 = gson.fromJson(message.getContent(), AudioMessageBody.class);
            String audioPath = body1.getAudioPath();
            File file1 = new File(audioPath);
            // A missing audio file skips the upload and emits the form with the stored content.
            if (!file1.exists()) {
                emitter.onNext(body);
            } else {
                String serviceUploadUrl = WindClient.getInstance().getUploadUrl();
                net.rentarex.UploadRequest response = new net.rentarex.UploadRequest<>(serviceUploadUrl);
                response.tag("KitGMessageSendDispatcher");
                response.params("type", "ChatAudio");
                response.params("file", file1);
                response.execute(new AudioUploadCallback(message, (io.reactivex.ObservableEmitter) emitter, body1, body));
            }
        } else if (message.getMessageType() == MessageType.File) {
            GroupMessageAddForm body = MessageUtils.toGroupMessageForm(message);
            Gson gson = new Gson();
            FileMessageBody fileContent = gson.fromJson(message.getContent(), FileMessageBody.class);
            String filePath = fileContent.getFilePath();
            File file = new File(filePath);
            if (!file.exists()) {
                // A missing attachment file skips the upload and emits the form as built.
                emitter.onNext(body);
            } else {
                String serviceUploadUrl = WindClient.getInstance().getUploadUrl();
                net.rentarex.UploadRequest response = new net.rentarex.UploadRequest<>(serviceUploadUrl);
                response.tag("KitGMessageSendDispatcher");
                response.params("type", "ChatFile");
                String fileName = UUID.randomUUID().toString().substring(0, 8) + "." + fileContent.getSuffixes();
                response.params("file", file);
                response.execute(new FileUploadCallback(message, (io.reactivex.ObservableEmitter) emitter, fileContent, body));

            }

        } else {
            // Types other than Image, Video, Audio and File need no upload, so the form is emitted
            // at once.
            GroupMessageAddForm body = MessageUtils.toGroupMessageForm(message);
            emitter.onNext(body);
        }
    }
}
