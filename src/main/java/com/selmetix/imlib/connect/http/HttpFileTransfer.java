package com.selmetix.imlib.connect.http;

import android.app.Application;
import android.text.TextUtils;

import com.selmetix.imlib.WindClient;

import exception.ApiException;

import java.io.File;
import java.io.IOException;

import app.message.AudioMessageBody;

import app.chat.ApiResponse;

import ri.k_2;
import ri.l_2;
import ri.o_2;

import storage.AppStorage;

import callback.UploadCallback;

/**
 * 此类为了统一图片、文件的上传和下载
 */
public final class HttpFileTransfer {

    public static void commitHeadImage(final File file, o_2<String> observer) {
        // For a missing file the method returns without subscribing, so the observer is never
        // called.
        if (!file.exists()) {
            return;
        }
        new ej.b_2<>(new l_2<String>() {
            @Override
            public void subscribe(final k_2<String> emitter) throws Exception {

                // 压缩
                final Application application = WindClient.getApplication();
                ql.h_2.a_2 compressBuilder = new ql.h_2.a_2(application);
                compressBuilder.b(file);
                // The compression size threshold is 200; the filter below leaves out GIF paths and
                // empty paths.
                compressBuilder.c = 200;
                compressBuilder.b = AppStorage.getImageDir().getPath();
                compressBuilder.d = new ql.b_2() {
                    @Override
                    public boolean apply(String s) {
                        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                    }
                };
                // Only the first compressed result is used; if compression returns no files, this
                // throws inside subscribe.
                final File compressFile = compressBuilder.a().get(0);

                if (compressFile.exists()) {
                    final String scheduleApi = WindClient.getInstance().getServerUrl() + "/api/exclude/file/upload/";
                    fb.b_2<String> request = new fb.b_2<>(scheduleApi);
                    request.d = this;
                    request.g("Head");
                    request.h(compressFile);
                    request.b(new UploadCallback<String>() {
                        @Override
                        public void onStart(gb.e_2<ApiResponse<String>, ? extends gb.e_2> startedRequest) {
                            super.onStart(startedRequest);
                            pl.a_2.c("开始订阅上传文件");
                        }

                        @Override
                        public void onSuccess(eb.d_2<ApiResponse<String>> response) {
                            super.onSuccess(response);
                            final ApiResponse<String> body = response.a;
                            // Only code 200 counts as success; any other code becomes an
                            // ApiException with code 1005 that carries the server message.
                            if (body.getCode() == 200) {
                                emitter.onNext(response.a.getData());
                            } else {
                                emitter.e(new ApiException(1005, body.getMsg()));
                            }

                        }


                        @Override
                        public void onError(eb.d_2<ApiResponse<String>> response) {
                            super.onError(response);
                            pl.a_2.c("上传文件失败");
                            emitter.e(response.b);
                        }

                        @Override
                        public void uploadProgress(eb.c_2 progress) {
                            super.uploadProgress(progress);
                            pl.a_2.c(((int) (progress.e * 100) + "%"));
                        }
                    });


                } else {

                    emitter.e(new Exception("文件压缩失败"));
                }
            }
        }).g(lj.a_2.c).i(lj.a_2.c).k(lj.a_2.c).g(si.a_2.a()).a(observer);

    }

    public static void downLoadAudio(final AudioMessageBody messageBody, o_2<File> observer) {
        new ej.b_2<>(new l_2<File>() {
            @Override
            public void subscribe(final k_2<File> emitter) throws Exception {

                final String fileName = messageBody.getFileName();
                final File cacheFile = new File(AppStorage.getAudioDir(), fileName);
                // The file name comes from the message, so it is resolved to its canonical path
                // and must stay inside the audio directory; a name such as "../x" is rejected.
                if (!isInsideDir(AppStorage.getAudioDir(), cacheFile)) {
                    emitter.e(new Exception("无效的文件名: " + fileName));
                    return;
                }
                // A file already cached is emitted without a download, and the stream is not
                // completed, in the same way as the download path.
                if (cacheFile.exists()) {
                    // 已下载过，直接返回本地文件
                    emitter.onNext(cacheFile);
                } else {
                    String url = WindClient.getInstance().getFileProviderAuthority() + messageBody.getAudioPath();
                    fb.a_2<File> request = new fb.a_2<>(url);
                    request.d = this;
                    request.b(new ya.c_2(AppStorage.getAudioDir().getPath(),fileName) {
                        @Override
                        public void onSuccess(eb.d_2<File> response) {
                            emitter.onNext(response.a);
                        }

                        @Override
                        public void onError(eb.d_2<File> response) {
                            super.onError(response);
                            emitter.e(response.b);
                        }
                    });

                }
            }
        }).i(lj.a_2.c).k(lj.a_2.c).g(si.a_2.a()).a(observer);
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        // Adding the separator stops a sibling directory that shares the prefix, such as "audio2"
        // next to "audio", from passing the check.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }


}
