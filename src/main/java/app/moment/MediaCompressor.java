/*
 * Compresses picked images with Luban into the app cache directory before upload, passing a lone
 * video through unchanged.
 */
package app.moment;

import android.net.Uri;

import storage.AppStorage;
import com.selmetix.imlib.WindClient;
import io.reactivex.functions.Function;
import top.zibin.luban.Luban;

import java.io.File;
import java.util.List;

// 客户端压缩媒体文件（单个视频不压缩）。
public final class MediaCompressor implements Function {

    @Override
    public Object apply(Object o) throws Exception {
        final List<File> medias = (List<File>) o;
        // Only a one-element list holding a video skips compression; a video mixed with other
        // files still goes through the image compressor.
        if (medias.size() == 1 && AppStorage.isVideoFile(medias.get(0).getPath())) {
            return medias;
        }
        final Luban.Builder builder = Luban.with(WindClient.getApplication());
        for (Object source : medias) {
            if (source instanceof String) {
                builder.load((String) source);
            } else if (source instanceof File) {
                builder.load((File) source);
            } else if (source instanceof Uri) {
                builder.load((Uri) source);
            } else {
                throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap");
            }
        }
        // With Luban, files under 400 KB and paths rejected by UploadResultUrlMapper (empty or
        // .gif) are left uncompressed; get() runs synchronously and returns the output files.
        return builder
                .setTargetDir(AppStorage.getCacheDirectory().getPath())
                .ignoreBy(400)
                .filter(new UploadResultUrlMapper())
                .get();
    }
}
