package app.chat.action;

import app.chat.ApiResponse;
import app.compress.ImageCompressor;
import storage.AppStorage;
import net.rentarex.UploadRequest;

import com.selmetix.imlib.WindClient;

import java.io.File;
import java.util.List;

import reactive.Emitter;
import reactive.SourceOnSubscribe;

/**
 * @className ImageUploadSubscriber
 * @descriptionion 图片压缩后上传
 */
public class ImageUploadSubscriber  implements SourceOnSubscribe<String> {
    public final File file;

    public ImageUploadSubscriber (File file) {
        this.file = file;
    }

    @Override
    public void subscribe(Emitter<String> e) throws Exception {
        ImageCompressor.ChooserBuilder builder =
                new ImageCompressor.ChooserBuilder(WindClient.getApplication());
        builder.addFile(file);
        builder.maxLength = 400;
        builder.targetDir = AppStorage.getCacheDir().getPath();
        // skip gif files when compressing
        builder.filter = new NotGifFilter();
        List<File> compress = builder.compress();
        File file;
        if (!compress.get(0).exists()){
            Exception ex = new Exception("文件压缩失败");
            e.onError(ex);
            return;
        }else {
            file = compress.get(0);
        }

        UploadRequest<ApiResponse<String>> uploadRequest =
                new UploadRequest<>(WindClient.getInstance()
                        .getUploadUrl());
        uploadRequest.tag = this;
        uploadRequest.setFileKey("Head");
        uploadRequest.setFile(file);
        uploadRequest.execute(new ImageUploadCallback(e));
    }


}
