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

/**
 * Emits one send form per message; media with a local file present is uploaded first and the form
 * is emitted only from the upload callback.
 */
public final class MessageSendSource implements ri.l_2 {
    public final MessageEntity message;
    public final SendCallback progressListener;

    public MessageSendSource(SendCallback progressListener, MessageEntity message) {
        this.message = message;
        this.progressListener = progressListener;
    }

    @Override
    public void subscribe(ri.k_2 emitter) throws Exception {
        // Each media branch falls back to emitting the unmodified form when the local file is
        // missing, on the assumption that the path is already a remote one.
        if (message.getMessageType() == MessageType.Image) {
            SendCallback viewHolder = MessageSendSource.this.progressListener;
            GroupMessageAddForm body = MessageUtils.toGroupMessageForm(message);
            //先上传图片 再发消息
            Gson gson = new Gson();
            final ImageMessageBody imageContent = gson.fromJson(message.getContent(), ImageMessageBody.class);
            String imagePath = imageContent.getImagePath();
            File compress = new File(imagePath);
            if (!compress.exists()) {
                emitter.onNext(body);
            } else {
                String uploadUrl = WindClient.getInstance().getUploadUrl();
                fb.b_2 request = new fb.b_2<>(uploadUrl);
                request.d = "KitGMessageSendDispatcher";
                request.g("ChatImage");
                Application application = WindClient.getApplication();
                // 上传前先压缩图片
                ql.h_2.a_2 compressBuilder = new ql.h_2.a_2(application);
                compressBuilder.e.add(new ql.f_2(imagePath));
                // The compression threshold and output directory must be set before a() is called,
                // because a() runs the compression synchronously and returns the output files.
                compressBuilder.c = 200;
                compressBuilder.b = AppStorage.getCacheDir().getPath();
                compressBuilder.d = new UserSession();
                // Only the first compressed file is uploaded, since exactly one input path was
                // added to the builder.
                File file = (File) compressBuilder.a().get(0);
                request.h(file);
                request.b(new ImageUploadCallback1(message, viewHolder, (ej.b_2.a_2) emitter, imageContent, body));
            }
        } else if (message.getMessageType() == MessageType.Video) {
            SendCallback progressListener1 = MessageSendSource.this.progressListener;
            ej.b_2 videoEmitter = new ej.b_2<>(new VideoFileUploadSource(progressListener1, message));
            ej.b_2 coverEmitter = new ej.b_2<>(new CoverImageUploadSource(progressListener1, message));

            // Both subscribeOn and the first observeOn use the io scheduler, so the uploads run
            // off the main thread. The final observeOn moves the result delivery to the thread
            // from si.a_2.
            ri.p_2 ioScheduler = lj.a_2.c;
            ri.j_2.f(message)
                    .e(new VideoMessageMapper())
                    .e(new VideoUploadMapper(videoEmitter, coverEmitter, message))
                    .i(ioScheduler)
                    .k(ioScheduler)
                    .g(si.a_2.a())
                    .a(new MessageUpdateObserver(progressListener1, message, (ej.b_2.a_2) emitter));
        } else if (message.getMessageType() == MessageType.Audio) {
            GroupMessageAddForm body = MessageUtils.toGroupMessageForm(message);
            Gson gson = new Gson();
            AudioMessageBody body1 = gson.fromJson(message.getContent(), AudioMessageBody.class);
            String audioPath = body1.getAudioPath();
            File file1 = new File(audioPath);
            if (!file1.exists()) {
                emitter.onNext(body);
            } else {
                String serviceUploadUrl = WindClient.getInstance().getUploadUrl();
                fb.b_2 response = new fb.b_2<>(serviceUploadUrl);
                response.d = "KitGMessageSendDispatcher";
                response.g("ChatAudio");
                response.h(file1);
                response.b(new AudioUploadCallback(message, (ej.b_2.a_2) emitter, body1, body));
            }
        } else if (message.getMessageType() == MessageType.File) {
            GroupMessageAddForm body = MessageUtils.toGroupMessageForm(message);
            Gson gson = new Gson();
            FileMessageBody fileContent = gson.fromJson(message.getContent(), FileMessageBody.class);
            String filePath = fileContent.getFilePath();
            File file = new File(filePath);
            if (!file.exists()) {
                emitter.onNext(body);
            } else {
                String serviceUploadUrl = WindClient.getInstance().getUploadUrl();
                gb.e_2 response = new fb.b_2<>(serviceUploadUrl);
                response.d = "KitGMessageSendDispatcher";
                response.g("ChatFile");
                // The server name keeps only the first 8 characters of a UUID plus the stored
                // suffix, for example "3f2a9c1b.pdf", so the local file name is never sent.
                String fileName = UUID.randomUUID().toString().substring(0, 8) + "." + fileContent.getSuffixes();
                response.m.a(file, fileName);
                response.b(new FileUploadCallback(message, (ej.b_2.a_2) emitter, fileContent, body));

            }

        } else {
            GroupMessageAddForm body = MessageUtils.toGroupMessageForm(message);
            emitter.onNext(body);
        }
    }
}
