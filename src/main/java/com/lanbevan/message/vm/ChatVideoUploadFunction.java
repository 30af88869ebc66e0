/*
 * Uploads a video message's video file and its cover image to the chat upload URL, and returns a
 * stream that writes both uploaded results into the message. The video is sent as is. The cover is
 * first compressed with Luban, synchronously inside apply, before its upload stream is built. Each
 * response is mapped to its data string, and zip pairs the two results in video, cover order.
 */
package com.lanbevan.message.vm;

import android.app.Application;

import com.selmetix.imlib.WindClient;

import app.context.AppContextHolder;
import app.message.VideoContent;
import net.rentarex.UploadRequest;
import http.convert.RequestConfig;
import top.zibin.luban.Luban;
import ql.CompressionPredicate;
import storage.AppStorage;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

public final class ChatVideoUploadFunction implements Function {
    @Override
    public Object apply(Object o) throws Exception {
        VideoContent message = (VideoContent) o;
        File videoFile = new File(message.getVideoPath());
        File coverFile = new File(message.getCoverPath());

        UploadRequest videoReq = new UploadRequest<>(WindClient.getInstance().getUploadUrl());
        videoReq.tag = "TAG";
        videoReq.setBizType("ChatVideo");
        videoReq.setFile(videoFile);
        videoReq.resultParser = new RequestConfig();

        io.reactivex.Observable ut_video = videoReq.upload(this);
        Function re_video = new VideoUploadResultExtractor();
        io.reactivex.Observable uo_video = ut_video.map(re_video);

        UploadRequest coverReq = new UploadRequest<>(WindClient.getInstance().getUploadUrl());
        coverReq.tag = "TAG";
        coverReq.setBizType("ChatImage");

        // Compress the cover image before uploading it.
        Application app = AppContextHolder.getApplication();
        CompressionPredicate violations = new NonGifImagePredicate();
        Luban.Builder builder = Luban.with(app);
        builder.load(coverFile);
        // Luban leaves files under 400 KB uncompressed, and NonGifImagePredicate also keeps GIF
        // covers and empty paths from being compressed.
        builder.ignoreBy(400);
        builder.setTargetDir(AppStorage.getCacheDir().getPath());
        builder.filter(violations);
        List<File> files = builder.get();
        // Only one file was loaded, so the first result is the cover to send.
        coverReq.setFile(files.get(0));

        coverReq.resultParser = new RequestConfig();

        io.reactivex.Observable ut_cover = coverReq.upload(this);
        Function re_cover = new ChatImageUploadResultExtractor();

        io.reactivex.Observable uo_cover = ut_cover.map(re_cover);

        // zip emits only after both uploads have emitted; if either upload fails, the combined
        // stream fails.
        return io.reactivex.Observable.zip(uo_video, uo_cover, new SetVideoAndCoverPathFunction(message));
    }
}
