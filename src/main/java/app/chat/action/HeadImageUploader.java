/*
 * Emits the server URL of an uploaded head image when subscribed. Luban first compresses the file
 * synchronously into the app cache directory. The result is then posted to WindClient's upload URL
 * with type "Head", and HeadUploadCallback forwards the response to the emitter.
 */
package app.chat.action;

import android.app.Application;

import storage.AppStorage;
import com.selmetix.imlib.WindClient;

import java.io.File;
import java.util.List;

public final class HeadImageUploader implements io.reactivex.ObservableOnSubscribe<String> {
    private final File file;

    public HeadImageUploader(File file) {
        this.file = file;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
        Application application = WindClient.getApplication();
        top.zibin.luban.Luban.Builder builder = top.zibin.luban.Luban.with(application);
        // Luban's ignoreBy leaves files below 400 KB uncompressed. The filter leaves gif files
        // uncompressed.
        builder.load(file);

        // compress to the cache directory, skipping gif files
        builder.ignoreBy(400);
        builder.setTargetDir(AppStorage.getCacheDir().getPath());
        builder.filter(new NonGifFilter());
        // get runs the compression on the subscribing thread. An exception thrown here escapes
        // subscribe, and RxJava delivers it to the emitter as an error.
        List<File> files = builder.get();
        // Only the first returned file is used, since exactly one file was loaded.
        File cacheFile = files.get(0);
        // A missing output file ends the stream with an error and skips the upload.
        if (!cacheFile.exists()) {
            Throwable t = new Exception("文件压缩失败");
            ((io.reactivex.ObservableEmitter) emitter).onError(t);
            return;
        }
        String url = WindClient.getInstance().getUploadUrl();
        net.rentarex.UploadRequest<String> request = new net.rentarex.UploadRequest<>(url);
        // The request is tagged with this uploader instance.
        request.tag = this;
        request.params("type", "Head");
        request.params("file", cacheFile);
        // The callback receives the same emitter, so the upload's success or failure ends up on
        // this Observable.
        HeadUploadCallback cb = new HeadUploadCallback((io.reactivex.ObservableEmitter) emitter);
        request.execute(cb);
    }
}
