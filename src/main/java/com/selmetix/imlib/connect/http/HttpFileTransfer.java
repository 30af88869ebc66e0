/*
 * Provides static upload and download helpers for chat media, each wrapped in an Observable that
 * does its work on the IO scheduler and delivers to the caller's Observer on the Android main
 * thread. commitHeadImage compresses an image with Luban and uploads the result, emitting the data
 * string returned by the server. downLoadAudio returns an audio file from the local audio
 * directory when it is already present. Otherwise it downloads the file there, first rejecting
 * file names that would resolve outside that directory.
 */
package com.selmetix.imlib.connect.http;

import android.app.Application;
import android.text.TextUtils;

import com.selmetix.imlib.WindClient;

import exception.ApiException;

import java.io.File;
import java.io.IOException;

import app.message.AudioMessageBody;

import app.chat.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import base.AbstractRequest;
import callback.UploadCallback;
import http.model.Progress;
import http.model.Response;
import log.Logger;
import net.rentarex.GetRequest;
import net.rentarex.UploadRequest;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

import storage.AppStorage;


/**
 * 此类为了统一图片、文件的上传和下载
 */
public final class HttpFileTransfer {

    /**
     * A missing file returns before anything is subscribed, so the observer receives no callback
     * at all, not even onSubscribe.
     */
    public static void commitHeadImage(final File file, Observer<String> observer) {
        if (!file.exists()) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {

                // 压缩
                final Application application = WindClient.getApplication();
                Luban.Builder compressBuilder = Luban.with(application);
                compressBuilder.load(file);
                // Luban leaves files smaller than this threshold, in kilobytes, uncompressed; the
                // filter below also keeps empty paths and GIFs out of compression.
                compressBuilder.ignoreBy(200);
                compressBuilder.setTargetDir(AppStorage.getImageDir().getPath());
                compressBuilder.filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String s) {
                        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                    }
                });
                // get() compresses synchronously on the subscribing IO thread; only one file was
                // loaded, so the first result is the one to upload. An IOException here reaches
                // the observer as onError through Observable.create.
                final File compressFile = compressBuilder.get().get(0);

                if (compressFile.exists()) {
                    final String scheduleApi = WindClient.getInstance().getServerUrl() + "/api/exclude/file/upload/";
                    UploadRequest<String> request = new UploadRequest<>(scheduleApi);
                    // The tag is the anonymous ObservableOnSubscribe instance, not the
                    // HttpFileTransfer class.
                    request.tag(this);
                    request.params("type", "Head");
                    request.params("file", compressFile);
                    request.execute(new UploadCallback<String>() {
                        @Override
                        public void onStart(AbstractRequest<ApiResponse<String>, ? extends AbstractRequest> startedRequest) {
                            super.onStart(startedRequest);
                            Logger.log("开始订阅上传文件");
                        }

                        @Override
                        public void onSuccess(Response<ApiResponse<String>> response) {
                            super.onSuccess(response);
                            final ApiResponse<String> body = response.body;
                            // Only an application code of 200 emits the data; any other code
                            // becomes an ApiException with code 1005 and the server's message. On
                            // success onComplete is never called, so the observer sees a single
                            // onNext with no completion.
                            if (body.getCode() == 200) {
                                emitter.onNext(response.body.getData());
                            } else {
                                emitter.onError(new ApiException(1005, body.getMsg()));
                            }

                        }


                        @Override
                        public void onError(Response<ApiResponse<String>> response) {
                            super.onError(response);
                            Logger.log("上传文件失败");
                            emitter.onError(response.error);
                        }

                        @Override
                        public void uploadProgress(Progress progress) {
                            super.uploadProgress(progress);
                            // The fraction runs from 0.0 to 1.0, so 0.437 is logged as "43%" after
                            // the int cast truncates.
                            Logger.log(((int) (progress.fraction * 100) + "%"));
                        }
                    });


                } else {

                    emitter.onError(new Exception("文件压缩失败"));
                }
            }
        }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    public static void downLoadAudio(final AudioMessageBody messageBody, Observer<File> observer) {
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(final ObservableEmitter<File> emitter) throws Exception {

                final String fileName = messageBody.getFileName();
                final File cacheFile = new File(AppStorage.getAudioDir(), fileName);
                // A name such as "../x.amr" canonicalises to the parent of the audio directory and
                // is rejected here before any file access or network call.
                if (!isInsideDir(AppStorage.getAudioDir(), cacheFile)) {
                    emitter.onError(new Exception("无效的文件名: " + fileName));
                    return;
                }
                // A file that already exists under the name is returned as-is; partial downloads
                // cannot be mistaken for cached ones because failed copies are deleted below.
                if (cacheFile.exists()) {
                    // 已下载过，直接返回本地文件
                    emitter.onNext(cacheFile);
                } else {
                    // The audio is served under /plate/ like the other uploaded files.
                    String url = WindClient.getInstance().getPlateUrl() + messageBody.getAudioPath();
                    GetRequest<File> request = new GetRequest<>(url);
                    request.tag(this);
                    // The request runs synchronously on the IO thread with AbstractRequest's
                    // default client, not the Retrofit client; try-with-resources closes the
                    // response and its body.
                    try (okhttp3.Response response = AbstractRequest.getDefaultClient().newCall(request.generateRequest(null)).execute()) {
                        // A non-2xx status or a missing body is reported with the HTTP status
                        // code, and no file is written.
                        if (!response.isSuccessful() || response.body() == null) {
                            emitter.onError(new ApiException(response.code(), "下载失败"));
                            return;
                        }
                        java.nio.file.Files.copy(response.body().byteStream(), cacheFile.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                        emitter.onNext(cacheFile);
                    } catch (IOException e) {
                        // Deleting the partial file stops a later call from treating an
                        // interrupted download as already cached.
                        cacheFile.delete();
                        emitter.onError(e);
                    }

                }
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Compares canonical paths so that "..", "." and symbolic links are resolved before the prefix
     * test.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        // The trailing separator stops "/data/audio2/x" from matching the base "/data/audio"; it
        // also rejects the directory itself, which is what an empty file name resolves to.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }


}
