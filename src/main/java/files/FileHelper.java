package files;

import java.io.File;

/**
 * File helpers of the settings screen.
 */
public final class FileHelper {

    private FileHelper() {
    }

    /** Deletes a file, or a directory with everything in it; a missing file is fine. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
