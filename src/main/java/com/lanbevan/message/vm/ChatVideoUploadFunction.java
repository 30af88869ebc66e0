package com.lanbevan.message.vm;

import android.app.Application;

import com.selmetix.imlib.WindClient;

import app.context.AppContextHolder;
import app.message.VideoContent;
import ej.o_2;
import ql.CompressionPredicate;
import storage.AppStorage;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

/**
 * Uploads the chat video and its cover image, then stores both returned paths in the message.
 */
public final class ChatVideoUploadFunction implements Function {
    @Override
    public Object apply(Object o) throws Exception {
        VideoContent message = (VideoContent) o;
        File videoFile = new File(message.getVideoPath());
        File coverFile = new File(message.getCoverPath());

        // The video file is uploaded as it is, with no compression.
        fb.b_2 videoReq = new fb.b_2<>(WindClient.l().m());
        videoReq.d = "TAG";
        videoReq.g("ChatVideo");
        videoReq.h(videoFile);
        videoReq.q_2 = new za.d_2();

        ib.a_2 ut_video = videoReq.a(new cg.d_2());
        Function re_video = new VideoUploadResultExtractor();
        o_2 uo_video = new o_2<>(ut_video, re_video);

        fb.b_2 coverReq = new fb.b_2<>(WindClient.l().m());
        coverReq.d = "TAG";
        coverReq.g("ChatImage");

        // Compress the cover image before uploading it.
        Application app = AppContextHolder.getContext();
        CompressionPredicate violations = new NonGifImagePredicate();
        ql.h_2.a_2 builder = new ql.h_2.a_2(app);
        builder.b(coverFile);
        // The builder compresses into the cache directory and skips any file the predicate
        // rejects.
        builder.c = 400;
        builder.b = AppStorage.getCacheDir().getPath();
        builder.d = violations;
        List<File> files = builder.a();
        // Uses only the first output, since exactly one cover file was added to the builder.
        coverReq.h(files.get(0));

        coverReq.q_2 = new za.d_2();

        ib.a_2 ut_cover = coverReq.a(new cg.d_2());
        Function re_cover = new ChatImageUploadResultExtractor();

        o_2 uo_cover = new o_2<>(ut_cover, re_cover);

        // Emits only after both uploads succeed. If either upload fails, the combined result
        // fails.
        return io.reactivex.Observable.l(uo_video, uo_cover, new SetVideoAndCoverPathFunction(message));
    }
}
