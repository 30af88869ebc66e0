/*
 * Turns a stored chat message record into an Observable of its parsed message body, uploading
 * local media first for images, audio and files, and handing videos to ChatVideoUploadFunction. An
 * image that still exists on disk is compressed with Luban before upload, while audio and files
 * are uploaded as they are. Each upload result passes through an extractor and then a mapping
 * function built with the body, and downstream code treats that output as a MessageBody.
 * MassMessageViewModel.sendMessage uses this as a flatMap step, so apply runs on the thread that
 * chain subscribes on.
 */
package com.lanbevan.message.vm;

import android.app.Application;

import app.context.AppContextHolder;
import top.zibin.luban.Luban;
import http.convert.RequestConfig;
import app.message.AudioMessageBody;
import app.message.CardMessageBody;
import app.message.FileMessageBody;
import app.message.ImageMessageBody;
import app.message.MessageType;
import app.message.TextMessageBody;
import app.message.VideoContent;
import app.event.PushHelper;
import storage.AppStorage;
import net.rentarex.UploadRequest;

import com.google.gson.Gson;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.protocol.MessageBodyMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public final class ContentLoader implements Function {
    /**
     * Casts the input to MessageExtra without a check, and the message type alone picks the
     * branch.
     */
    @Override
    public final Object apply(Object obj) throws Exception {
        Observable just;
        MessageExtra messageExtra = (MessageExtra) obj;
        Gson gson = new Gson();
        if (messageExtra.getMessageType() == MessageType.Image) {
            ImageMessageBody imageMessageBody = new Gson().fromJson(messageExtra.getContent(), ImageMessageBody.class);
            File file = new File(imageMessageBody.getImagePath());
            // A missing image file skips compression and upload entirely, and the parsed body is
            // emitted as it is.
            if (!file.exists()) {
                just = Observable.just(imageMessageBody);
            } else {
                String uploadUrl = WindClient.getInstance().getUploadUrl();
                UploadRequest uploadRequest = new UploadRequest(uploadUrl);
                uploadRequest.tag = "TAG";
                uploadRequest.setBizType("ChatImage");

                Application application = AppContextHolder.getApplication();
                Luban.Builder chooserBuilderImpl = Luban.with(application);
                chooserBuilderImpl.load(file);
                // Luban leaves images of 400 KB or less uncompressed and writes compressed copies
                // into the app cache directory.
                chooserBuilderImpl.ignoreBy(400);
                chooserBuilderImpl.setTargetDir(AppStorage.getCacheDir().getPath());
                // The predicate decides for each path whether Luban compresses it. get() below
                // compresses synchronously on the current thread, and the first returned file is
                // the one uploaded.
                chooserBuilderImpl.filter(new NonGifPathPredicate());
                uploadRequest.setFile((File) chooserBuilderImpl.get().get(0));
                uploadRequest.resultParser = new RequestConfig();
                // Only the image chain sets its own schedulers: the upload runs on io and the two
                // mapping steps run on the main thread.
                just = uploadRequest.upload(new PushHelper()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ImageUploadResultExtractor()).map(new SetImagePathFunction(imageMessageBody));
            }
        } else if (messageExtra.getMessageType() == MessageType.Video) {
            // Videos are not uploaded here; the parsed body goes to ChatVideoUploadFunction, and
            // the Observable it returns replaces the body.
            just = Observable.just(new Gson().fromJson(messageExtra.getContent(), VideoContent.class)).flatMap(new ChatVideoUploadFunction());
        } else if (messageExtra.getMessageType() == MessageType.Audio) {
            AudioMessageBody audioMessageBody = new Gson().fromJson(messageExtra.getContent(), AudioMessageBody.class);
            String uploadUrl2 = WindClient.getInstance().getUploadUrl();
            UploadRequest uploadRequest2 = new UploadRequest(uploadUrl2);
            uploadRequest2.tag = "TAG";
            uploadRequest2.setBizType("ChatAudio");
            // Unlike images, the path is neither checked for existence nor compressed before
            // upload.
            uploadRequest2.setFile(new File(audioMessageBody.getAudioPath()));
            uploadRequest2.resultParser = new RequestConfig();
            just = uploadRequest2.upload(new PushHelper()).map(new AudioUploadResultExtractor()).map(new SetAudioPathFunction(audioMessageBody));
        } else if (messageExtra.getMessageType() == MessageType.File) {
            FileMessageBody fileMessageBody = new Gson().fromJson(messageExtra.getContent(), FileMessageBody.class);
            String uploadUrl3 = WindClient.getInstance().getUploadUrl();
            UploadRequest uploadRequest3 = new UploadRequest(uploadUrl3);
            uploadRequest3.tag = "TAG";
            uploadRequest3.setBizType("ChatFile");
            uploadRequest3.setFile(new File(fileMessageBody.getFilePath()));
            uploadRequest3.resultParser = new RequestConfig();
            just = uploadRequest3.upload(new PushHelper()).map(new FileUploadResultExtractor()).map(new SetFilePathFunction(fileMessageBody));
        } else {
            // Card and Map records get their own body classes. Every other type reaching here is
            // parsed as a TextMessageBody and emitted without any upload.
            just = messageExtra.getMessageType() == MessageType.Card ? Observable.just(gson.fromJson(messageExtra.getContent(), CardMessageBody.class)) : messageExtra.getMessageType() == MessageType.Map ? Observable.just(gson.fromJson(messageExtra.getContent(), MessageBodyMap.class)) : Observable.just(gson.fromJson(messageExtra.getContent(), TextMessageBody.class));
        }
        return just;
    }
}
