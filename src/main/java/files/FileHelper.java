package files;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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
        // listFiles returns null for a plain file or an unreadable directory, so the recursion
        // stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Results for the children are ignored; if one stays, the final delete fails and
                // returns false.
                delete(child);
            }
        }
        return file.delete();
    }

    /** Copies a file, replacing the target. */
    public static void copyFile(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            // The mkdirs result is ignored; Files.copy throws if the parent is still missing.
            parent.mkdirs();
        }
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Copies a directory with everything in it. */
    public static void copyDirectory(File from, File to) throws IOException {
        to.mkdirs();
        File[] children = from.listFiles();
        // When the source is not a readable directory, only the empty target directory is made.
        if (children == null) {
            return;
        }
        for (File child : children) {
            File target = new File(to, child.getName());
            if (child.isDirectory()) {
                copyDirectory(child, target);
            } else {
                copyFile(child, target);
            }
        }
    }
}
