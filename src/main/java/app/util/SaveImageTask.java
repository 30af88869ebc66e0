/*
 * Copies the image file Glide resolves for the model into a new file under the public Pictures
 * folder, then asks the media scanner to index it and shows a toast. If that folder cannot be
 * created, the app's own external Pictures folder is used instead. Glide's get() blocks, so run
 * must not be called on the main thread, and any exception ends in the failure toast.
 */
package app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import toast.ToastUtils2;

/**
 * Saves the image shown in the image viewer (a URL, path or file, loaded through Glide) into the
 * public Pictures folder and tells the user how it went. Runs on a background thread.
 */
public final class SaveImageTask implements Runnable {

    public final Context context;
    public final Object model;

    public SaveImageTask(Context context, Object model) {
        // Only the application context is kept, so the task does not hold an activity while it
        // runs.
        this.context = context.getApplicationContext();
        this.model = model;
    }

    @Override
    public void run() {
        try {
            // Blocks until Glide has the file in its cache; that file belongs to Glide, so it is
            // copied rather than moved.
            File source = Glide.with(context).downloadOnly().load(model).submit().get();
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            // Named from the millisecond clock with a .jpg extension whatever format the source
            // has.
            File target = new File(dir, "wind_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // Scanning lets gallery apps list the new file.
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
            ToastUtils2.show("已保存到相册");
        } catch (Exception e) {
            ToastUtils2.showError("保存失败");
        }
    }
}
