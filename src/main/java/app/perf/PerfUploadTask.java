/*
 * Drains pending performance files from the app's external perfUploading directory. Each file
 * accepted by UploadFileFilter is read line by line while holding an exclusive lock on a sibling
 * .lock file. UserSession lookups turn each line into a metric, then the file is deleted and its
 * metrics are handed to PerfSender. Files are processed one at a time, with one send per file.
 */
package app.perf;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import common.IoUtils;

import model.PerfEntry;
import model.PerfMetric;

import debug.ErrorLog;

import app.track.PerfSender;
import app.track.StorageHelper;
import app.track.UploadFileFilter;
import app.track.UserSession;

public class PerfUploadTask implements Uploadable {

    public final Context context;
    public HashMap<String, HashMap<String, PerfMetric>> metricsByKey;

    public PerfUploadTask(Context context) {
        this.context = context;
    }

    @Override
    public final void upload() {
        // The directory is created if needed before listing; if external storage is unavailable,
        // getExternalFilesDir returns null and nothing is uploaded.
        StorageHelper.ensureDirectory(context, "perf", "perfUploading");
        File dir = context.getExternalFilesDir("perfUploading");
        File[] files = null;
        if(dir != null) {
            files = dir.listFiles(new UploadFileFilter());
        }

        if(files != null && files.length > 0) {
            File file;
            for(int i = 0, length = files.length; i < length; i++) {
                file = files[i];
                if(file == null) { // 文件不存在，不需处理
                    continue;
                }

                // A new list for each file, so every PerfSender.send call carries only that file's
                // metrics, or an empty list if nothing parsed.
                List metrics = new ArrayList<>();
                final String filePath = file.getAbsolutePath();
                if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {

                    File lockFile = null;
                    RandomAccessFile raFile = null;
                    FileLock fileLock = null;
                    BufferedReader reader = null;
                    try {
                        // The lock is taken on a separate path plus ".lock" file rather than on
                        // the data file, and lock() waits until it can be held exclusively.
                        lockFile = new File(filePath+".lock");
                        IoUtils.createFile(lockFile);
                        raFile = new RandomAccessFile(lockFile, "rw");
                        fileLock = raFile.getChannel().lock();

                        String line;
                        String[] details;

                        reader = new BufferedReader(new FileReader(filePath));
                        while ((line = reader.readLine()) != null) {
                            // A line "a%%%b" splits into ["a","b"]; "a%%%" gives just ["a"]
                            // because trailing empties are dropped, so it is skipped along with
                            // any line that has an empty field.
                            details = line.split("%%%");
                            if (details.length < 2 || TextUtils.isEmpty(details[0]) || TextUtils.isEmpty(details[1])) {
                                continue;
                            }

                            // The entry is found by the first field and the times are parsed from
                            // the second; if either lookup yields null, the line adds no metric.
                            PerfEntry entry = UserSession.findEntry(details[0]);
                            long[] times = entry != null ? UserSession.getTimes(details[1]) : null;
                            if(entry != null && times == null) {
                                entry = null;
                            }

                            if(entry != null) {
                                // times[0] becomes the start and times[1] the end, so getTimes
                                // must return at least two values.
                                entry.startTime = times[0];
                                entry.endTime = times[1];
                                metrics.add(entry.toMetric());
                            }
                        }
                    } catch (Exception e) {
                        // Any failure, such as a lock or read error, ends reading of this file;
                        // the metrics gathered before it are still sent.
                        ErrorLog.report(e);
                    } finally {
                        // Cleanup runs in this order: release the lock, close the lock file's
                        // channel, close the reader, then remove the lock file.
                        if(fileLock != null && fileLock.isValid()) {
                            try {
                                fileLock.release();
                            } catch (IOException e) {
                                ErrorLog.report(e);
                            }
                        }
                        IoUtils.close(raFile);
                        IoUtils.close(reader);
                        if(lockFile != null) {
                            lockFile.delete();
                        }
                    }
                }

                // The data file is deleted whether or not reading succeeded, so it is never read
                // twice, and the send follows even when the list is empty.
                file.delete();
                PerfSender.send(context, metrics);
            }
        }
    }

}
