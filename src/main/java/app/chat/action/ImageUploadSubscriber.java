/*
 * On subscription, compresses one image with Luban into the app cache directory and uploads the
 * result. ImageUploadCallback then delivers the outcome to the same emitter. Compression runs
 * synchronously on the subscribing thread through builder.get().
 */
package app.chat.action;

import app.chat.ApiResponse;
import top.zibin.luban.Luban;
import storage.AppStorage;
import net.rentarex.UploadRequest;

import com.selmetix.imlib.WindClient;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * @className ImageUploadSubscriber
 * @descriptionion 图片压缩后上传
 */
public class ImageUploadSubscriber  implements ObservableOnSubscribe<String> {
    public final File file;

    public ImageUploadSubscriber (File file) {
        this.file = file;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        Luban.Builder builder =
                Luban.with(WindClient.getApplication());
        builder.load(file);
        // Luban leaves images of 400 KB or less uncompressed and returns them as they are.
        builder.ignoreBy(400);
        builder.setTargetDir(AppStorage.getCacheDir().getPath());
        // skip gif files when compressing
        builder.filter(new NotGifFilter());
        List<File> compress = builder.get();
        File file;
        // Only the first result is read because exactly one file was loaded. If it is missing on
        // disk, the stream errors and no upload is made.
        if (!compress.get(0).exists()){
            Exception ex = new Exception("文件压缩失败");
            e.onError(ex);
            return;
        }else {
            file = compress.get(0);
        }

        UploadRequest<String> uploadRequest =
                new UploadRequest<>(WindClient.getInstance()
                        .getUploadUrl());
        uploadRequest.tag = this;
        uploadRequest.setBizType("Head");
        uploadRequest.setFile(file);
        // From here the callback owns the emitter: it emits the returned data string on success,
        // or the response error on failure.
        uploadRequest.execute(new ImageUploadCallback(e));
    }


}
