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
        ql.h_2.a_2 builder = new ql.h_2.a_2(application);
        builder.b(file);

        // compress to the cache directory, skipping gif files
        builder.c = 400;
        builder.b = AppStorage.getCacheDir().getPath();
        builder.d = new NonGifFilter();
        List<File> files = builder.a();
        // Only the first output is used because exactly one file was added.
        File cacheFile = files.get(0);
        // A missing output means compression failed, so the error is emitted and no upload starts.
        if (!cacheFile.exists()) {
            Throwable t = new Exception("文件压缩失败");
            ((io.reactivex.ObservableEmitter) emitter).onError(t);
            return;
        }
        String url = WindClient.getInstance().getUploadUrl();
        fb.b_2<String> request = new net.rentarex.UploadRequest<>(url);
        // The uploader itself is the request tag, linking the request to this subscription.
        request.d = this;
        request.params("type", "Head");
        request.params("file", cacheFile);
        HeadUploadCallback cb = new HeadUploadCallback((io.reactivex.ObservableEmitter) emitter);
        request.b(cb);
    }
}
