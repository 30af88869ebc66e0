/*
 * Copies an existing image file into the shared MediaStore images collection. It first inserts a
 * metadata row, then streams the file's bytes into the output stream that the resolver opens for
 * that row.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImageSaver {
    public static void saveImageToGallery(AppCompatActivity ctx, String fileName, File inputSource) {
        ContentValues v = new ContentValues();
        v.put("description", "This is an image");
        v.put("_display_name", fileName);
        // The MIME type is always PNG and the title is always Image.png, whatever the source file
        // holds; only the display name varies per call.
        v.put("mime_type", "image/png");
        v.put("title", "Image.png");
        v.put("relative_path", "Pictures/wind");

        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;


        ContentResolver resolver = ctx.getContentResolver();
        // insert can return null; the source file is still opened in that case, but no bytes are
        // written anywhere.
        Uri uri = resolver.insert(collection, v);

        OutputStream fos = null;
        InputStream is = null;

        try {
            is = new BufferedInputStream(new FileInputStream(inputSource));

            if(uri != null) {
                fos = resolver.openOutputStream(uri);

                byte[] buffer = new byte[4096];
                int count;
                // Copies in 4096-byte chunks until read returns -1; a 10,000-byte file takes reads
                // of 4096, 4096 and 1808 bytes.
                while ((count = is.read(buffer)) != -1)
                {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // Each stream is closed in its own try, so an error while closing one does not stop
            // the other from closing.
            if(fos!=null){
                try {
                    fos.close();
                }catch (IOException ignored){}
            }

            if(is != null){
                try {
                    is.close();
                }catch (IOException ignored){}
            }
        }
    }
}
