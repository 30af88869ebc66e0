/*
 * Deletes the entries of one directory that FileAgeFilter selects against a cutoff of one day
 * before the run. ActNotification queues one per package folder after an act download.
 */
package app.push.notify;

import com.meizu.cloud.pushinternal.DebugLogger;

import java.io.File;

import app.track.UserSession;
import filter.FileAgeFilter;

/**
 * 删除已过期的文件
 */
public final class ExpiredFileCleaner implements Runnable {
    public final String directory;

    public ExpiredFileCleaner(String categroy) {
        this.directory = categroy;
    }

    @Override
    public final void run() {
        // 24*60*60*1000 is 86400000 ms, so the cutoff is now minus one day, passed to the filter
        // as a decimal string.
        String yesterdayStamp = String.valueOf(System.currentTimeMillis() - 24 * 60 * 60 * 1000L);
        File root = new File(this.directory);
        // The empty default covers a root that is missing or not a directory, so the loop then
        // deletes nothing.
        File[] files = new File[0];
        if (root.isDirectory()) {
            files = root.listFiles(new FileAgeFilter(yesterdayStamp));
        }
        for (File file : files) {
            UserSession.deletePath(file.getPath());
            DebugLogger.i("AbstractPushNotification", "Delete file directory " + file.getName() + "\n");
        }
    }
}
