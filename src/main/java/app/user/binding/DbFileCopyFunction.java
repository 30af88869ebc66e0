/*
 * Copies a database file or folder into a "log" folder under the app cache, names the copy after
 * the current user id, and returns that target File for the next step.
 */
package app.user.binding;

import io.reactivex.functions.Function;
import android.content.Context;

import com.selmetix.imlib.WindClient;

import java.io.File;

import app.track.UserSession;

public final class DbFileCopyFunction implements Function<File, File> {

    @Override
    public File apply(File dbFile) throws Exception {
        Context application = WindClient.getApplication();

        File parent = new File(application.getCacheDir(), "log");
        // mkdirs creates the log folder, and any missing parents, before the copy writes into it.
        if (!parent.exists()) {
            parent.mkdirs();
        }
        // For user id 42 the copy lands at <cache>/log/42-db.sqlite, whether the source is a
        // single file or a folder.
        File toFile = new File(parent, UserSession.getCurrentUserId() + "-db.sqlite");

        // With a null input nothing is copied, yet the target File is still returned.
        if (dbFile != null) {
            if (dbFile.isDirectory()) { //文件夹拷贝
                files.FileHelper.copyDirectory(dbFile, toFile);
            } else { //文件拷贝
                files.FileHelper.copyFile(dbFile, toFile);
            }
        }
        return toFile;
    }
}
