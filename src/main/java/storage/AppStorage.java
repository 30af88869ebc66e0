/*
 * Resolves the app's storage folders under one root directory, creating each on first use, and
 * adds small text, stream and compression helpers. The root is the external cache dir, then the
 * internal cache dir, then a "wind" folder in the JVM temp dir, taken in that order. Each getter
 * asks for a fresh File on every call, so nothing about the folders is cached. Name initials come
 * from a single ICU transliterator kept in a static field and used only under the class lock.
 */
package storage;

import android.content.Context;
import android.icu.text.Transliterator;
import android.text.TextUtils;

import com.selmetix.imlib.WindClient;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;

/**
 * The app's storage places (cache, images, audio, files, ...) under the app's cache dir, and the
 * small file and text helpers the obfuscated build merged into this class (name initials for
 * sorting contacts, closing streams, compressing bytes).
 */
public final class AppStorage {

    /** Set once push channels have been configured. */
    public static volatile boolean pushConfigured;

    /**
     * Created on the first toLatin call and reused after that; it is only touched inside the
     * synchronized toLatin.
     */
    private static Transliterator latin;

    private static File dir(String name) {
        Context context = WindClient.getApplication();
        // Without an application context, both cache dirs are skipped and the temp-dir fallback
        // below is used.
        File root = context != null ? context.getExternalCacheDir() : null;
        if (root == null && context != null) {
            root = context.getCacheDir();
        }
        if (root == null) {
            root = new File(System.getProperty("java.io.tmpdir"), "wind");
        }
        // A null name returns the root itself, which is how both cache getters get their result.
        File dir = name == null ? root : new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getCacheDir() {
        return dir(null);
    }

    public static File getCacheDirectory() {
        return dir(null);
    }

    public static File getImageDir() {
        return dir("image");
    }

    public static File getAudioDir() {
        return dir("audio");
    }

    public static File getFileDir() {
        return dir("file");
    }

    public static File getPhotoDir() {
        return dir("photo");
    }

    public static File getCropDir() {
        return dir("crop");
    }

    public static File getAvatarDir() {
        return dir("avatar");
    }

    /** A text in Latin letters (Chinese characters as pinyin without tones). */
    public static synchronized String toLatin(String text) {
        if (text == null) {
            return "";
        }
        try {
            if (latin == null) {
                // Han-Latin turns Chinese characters into pinyin with tone marks, and Latin-ASCII
                // then strips those marks to plain ASCII letters.
                latin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return latin.transliterate(text);
        } catch (Throwable e) {
            return text;
        }
    }

    public static String toPinyin(String text) {
        return toLatin(text);
    }

    /** The first letter of a name in Latin letters, "#" when it has none. */
    public static String getInitial(String name) {
        // A null name becomes "" and then "#". "  Anna" gives "A", since the case is kept. "1st"
        // gives "#", because its first character is not a letter.
        String latinName = toLatin(name).trim();
        if (latinName.isEmpty() || !Character.isLetter(latinName.charAt(0))) {
            return "#";
        }
        return latinName.substring(0, 1);
    }

    public static boolean notEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isVideoFile(String path) {
        if (path == null) {
            return false;
        }
        // The guess uses the file name's extension. A known non-video type returns false without
        // reaching the extension list below.
        String type = URLConnection.guessContentTypeFromName(path);
        if (type != null) {
            return type.startsWith("video");
        }
        String lower = path.toLowerCase();
        return lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mkv")
                || lower.endsWith(".mov") || lower.endsWith(".webm") || lower.endsWith(".avi");
    }

    public static boolean isVideo(String path) {
        return isVideoFile(path);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Reads until read returns -1. The stream is not closed here, so the caller still owns it.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        // Decoding happens once, after every byte is collected, so a UTF-8 character split across
        // two 4096-byte reads still decodes whole.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** zlib-deflated bytes. */
    public static byte[] compress(byte[] data) {
        if (data == null) {
            // A null input gives an empty array, not a zlib stream.
            return new byte[0];
        }
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        // finish must come before the loop, because finished() only turns true once all input has
        // been flagged as complete.
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            out.write(buf, 0, n);
        }
        // end frees the deflater's native memory, which would otherwise wait for finalization.
        deflater.end();
        return out.toByteArray();
    }
}
