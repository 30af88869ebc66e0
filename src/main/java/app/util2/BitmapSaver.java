/*
 * Writes a bitmap as a PNG at quality 100 under a random UUID file name in the app's image
 * directory. It returns that file, or null if the output file cannot be opened.
 */
package app.util2;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.UUID;

import storage.AppStorage;

public final class BitmapSaver {
    public static File saveBitmapToFile(Bitmap b) {
        try {
            File dir = AppStorage.getImageDir();

            File f = new File(dir, UUID.randomUUID().toString() + ".png");

            b.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
            return f;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }
}
