/*
 * Builds the send form from the stored message in subscribe, then either emits it at once or hands
 * it to an upload. uploadFirst parses the content as the body of the message's media type, checks
 * that its local file exists and starts the upload; from then on the upload callbacks hold the
 * emitter, and subscribe returns without emitting. With no local file, or a type without an upload
 * step, the form is emitted as built after a 100 percent progress report.
 */
package send;

import com.selmetix.imlib.db.entity.MessageEntity;

import com.google.gson.Gson;
import com.selmetix.imlib.WindClient;

import java.io.File;

import app.api.request.UserMessageAddForm;
import app.chat.send.AudioBodyUploadCallback;
import app.chat.send.BodyUpdateObserver;
import app.chat.send.FileBodyUploadCallback;
import app.chat.send.ImageUploadSource;
import app.chat.send.ImageUploadSubscriber;
import app.chat.send.UserImageChainMapper;
import app.chat.send.VideoMetadataMapper;
import app.chat.send.VideoUploadSource;
import app.message.AudioMessageBody;
import app.message.FileMessageBody;
import app.message.ImageMessageBody;
import app.message.MessageType;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.rentarex.UploadRequest;
import storage.AppStorage;
import top.zibin.luban.Luban;
import callback.SendCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Start of a one-to-one send: emits the request body (UserMessageAddForm) of the stored message.
 * Media whose local file is present is uploaded first (type ChatImage/ChatVideo/ChatAudio/ChatFile)
 * by the one-to-one upload steps of app.chat.send, which emit the form with the server path.
 */
public final class SingleMessageSource implements ObservableOnSubscribe<UserMessageAddForm> {

    public final SendCallback progressListener;
    public final MessageEntity message;

    public SingleMessageSource(SendCallback progressListener, MessageEntity message) {
        this.progressListener = progressListener;
        this.message = message;
    }

    @Override
    public void subscribe(ObservableEmitter<UserMessageAddForm> emitter) throws Exception {
        // The form copies the message's id, type, reply id, receiver, room (as chat id) and
        // content (as body); the type field is fixed to "user".
        UserMessageAddForm form = UserMessageAddForm.UserMessageAddFormBuilder.anApiSendMessageRequest()
                .withMessageId(message.getMessageId())
                .withMessageType(message.getType())
                .withReplyMessageId(message.getReplyMessageId())
                .withToUserId(message.getToId())
                .withType("user")
                .withChatId(message.getRoomId())
                .withBody(message.getContent())
                .build();
        // True means an upload now holds the emitter; emitting here as well would give downstream
        // a second form, one without the server path.
        if (uploadFirst(form, emitter)) {
            return;
        }
        // Complete progress is reported only on this no-upload path; of the upload steps, the
        // image subscriber and the video source are given the listener.
        if (progressListener != null) {
            progressListener.onProgress(100, message.getMessageId());
        }
        emitter.onNext(form);
        emitter.onComplete();
    }

    /** Starts the upload of a media message's local file; false when there is nothing to upload. */
    private boolean uploadFirst(UserMessageAddForm form, ObservableEmitter<UserMessageAddForm> emitter) throws Exception {
        Gson gson = new Gson();
        // Each call builds a new upload request to WindClient's upload URL; the "type" and "file"
        // params set below choose the upload kind and the file part.
        UploadRequest request = new UploadRequest<>(WindClient.getInstance().getUploadUrl());
        request.tag("KitMessageSendDispatcher");
        if (message.getMessageType() == MessageType.Image) {
            ImageMessageBody image = gson.fromJson(message.getContent(), ImageMessageBody.class);
            // A missing local file returns false, so the form is emitted with the stored body as
            // it is.
            if (!new File(image.getImagePath()).exists()) {
                return false;
            }
            // Luban compresses the picture into the cache directory, leaving files under 200 KB as
            // they are; get() runs synchronously on this thread, and the first file of its result
            // is the one uploaded.
            Luban.Builder compress = Luban.with(WindClient.getApplication()).load(image.getImagePath())
                    .ignoreBy(200).setTargetDir(AppStorage.getCacheDir().getPath());
            request.params("type", "ChatImage");
            request.params("file", (File) compress.get().get(0));
            request.execute(new ImageUploadSubscriber(message, emitter, progressListener, image, form));
        } else if (message.getMessageType() == MessageType.Audio) {
            AudioMessageBody audio = gson.fromJson(message.getContent(), AudioMessageBody.class);
            if (!new File(audio.getAudioPath()).exists()) {
                return false;
            }
            request.params("type", "ChatAudio");
            request.params("file", new File(audio.getAudioPath()));
            request.execute(new AudioBodyUploadCallback(message, emitter, audio, form));
        } else if (message.getMessageType() == MessageType.File) {
            FileMessageBody file = gson.fromJson(message.getContent(), FileMessageBody.class);
            if (!new File(file.getFilePath()).exists()) {
                return false;
            }
            request.params("type", "ChatFile");
            request.params("file", new File(file.getFilePath()));
            request.execute(new FileBodyUploadCallback(message, emitter, file, form));
        } else if (message.getMessageType() == MessageType.Video) {
            // Video uploads two files, the video and its cover; Observable.create is lazy, so
            // neither upload starts on these lines.
            Observable<String> video = Observable.create(new VideoUploadSource(progressListener, message));
            Observable<String> cover = Observable.create(new ImageUploadSource(message));
            // The body is swapped for the mapped message's content before the upload chain sees
            // the form; the work runs on the io scheduler and BodyUpdateObserver receives results
            // on the main thread.
            Observable.just(message).flatMap(new VideoMetadataMapper()).map(m -> {
                form.setBody(m.getContent()); // with the size, length and cover read from the file
                return form;
            })
                    .flatMap(new UserImageChainMapper(video, cover, message))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BodyUpdateObserver(message, emitter));
        } else {
            // Any other message type has no upload step here.
            return false;
        }
        // Reached only once an upload has been started, whose callback emits the form.
        return true;
    }
}
