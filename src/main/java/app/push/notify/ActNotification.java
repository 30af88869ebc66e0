/*
 * Builds an expanded-text style for action notifications and, in downloadAct, downloads a zip
 * archive named by the message's act video setting, unpacks it under external storage and attaches
 * the unpacked folder's path to the notification extras. downloadAct works in a fixed order: parse
 * the message, check the wifi condition, download to a timestamp-named file, extract into an
 * "ACT-" folder beside it, flatten the archive's top folder, delete the zip, then queue
 * ExpiredFileCleaner for the per-package directory on a thread pool. The path is attached only
 * when some bytes were extracted, and any throwable escaping the sequence is rethrown unchecked
 * through sneakyThrow.
 */
package app.push.notify;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.handler.MessageV4;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import app.track.StreamUtils;
import app.track.UserSession;
import storage.AppStorage;
import executor.ThreadPool;
import task.TaskWrapper;

public final class ActNotification extends BaseNotification {

    public ActNotification(Context context, PushNotificationBuilder builder) {
        super(context, builder);
    }

    @Override
    public final void buildStyle(Notification.Builder builder, MessageV3 messageV3) {
        // The big-text style is applied only when the SDK check passes; otherwise the builder
        // keeps whatever the base class set. getNotificationStyle() is not null-checked, so the
        // message must carry a style.
        if (MinSdkChecker.isSupportNotificationBuild()) {
            Notification.BigTextStyle style = new Notification.BigTextStyle();
            style.setBigContentTitle(messageV3.getTitle());
            style.bigText(messageV3.getNotificationStyle().getExpandableText());
            builder.setStyle(style);
        }
    }

    @Override
    public final void downloadAct(Notification notification, MessageV3 messageV3) {
        try {
            MessageV4 messageV4 = MessageV4.parse(messageV3);
            // A missing video setting returns before any download and before the cleaner is
            // queued, logging the same text as the wifi case.
            if (messageV4.getActVideoSetting() == null) {
                DebugLogger.e("AbstractPushNotification", "only wifi can download act");
                return;
            }
            // A download is refused only when the setting asks for wifi-only display and wifi is
            // not connected; otherwise it proceeds on any network.
            if (messageV4.getActVideoSetting().isWifiDisplay() && !UserSession.isWifiConnected(context)) {
                DebugLogger.e("AbstractPushNotification", "only wifi can download act");
                return;
            }
            // Each sending package gets its own folder under Android/data/pushSdkAct on external
            // storage, and that folder is also what the cleaner sweeps.
            String outputDirRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/pushSdkAct/"
                    + messageV3.getUploadDataPackageName();
            // The current millisecond time names the download, e.g. fileName "12345" gives zip
            // root/12345 and extraction folder root/ACT-12345.
            String fileName = String.valueOf(System.currentTimeMillis());
            String actUrl = messageV4.getActVideoSetting().getActUrl();
            // An empty URL skips download and extraction but still falls through to queue the
            // cleaner.
            if (!TextUtils.isEmpty(actUrl)) {
                TaskWrapper.Builder requestBuilder = new TaskWrapper.Builder<>(actUrl, outputDirRoot, fileName);
                // Extraction runs only when the download result reports success; a failed download
                // still reaches the cleaner.
                if (AppStorage.execute(new TaskWrapper<>(requestBuilder)).isSuccess()) {
                    DebugLogger.i("AbstractPushNotification", "down load " + actUrl + " success");
                    String separator = File.separator;
                    String actDirPath = outputDirRoot + separator + "ACT-" + fileName;
                    // zipPath must match the directory and file name given to the download
                    // builder, since extraction opens the zip from it.
                    String zipPath = outputDirRoot + separator + fileName;
                    File actZip = new File(zipPath);
                    File outputDir = new File(actDirPath);
                    DebugLogger.i("ZipExtractTask", "Extract mInput file = " + actZip.toString());
                    DebugLogger.i("ZipExtractTask", "Extract mOutput file = " + outputDir.toString());
                    // currentThreadTimeMillis counts this thread's CPU time, so the logged UseTime
                    // leaves out time blocked on I/O.
                    long startTime = SystemClock.currentThreadTimeMillis();
                    ZipFile zip = null;
                    String tempDirName = null;
                    // The sum of copied bytes decides later whether the path is attached, so an
                    // archive of only empty files counts as not unzipped.
                    long extractedBytes = 0L;
                    // Records whether the top folder was copied up, which gates deleting that
                    // folder afterwards.
                    boolean moved = false;
                    try {
                        zip = new ZipFile(actZip);
                        // The trailing separator stops the prefix check below from matching a
                        // sibling such as ACT-12345x, whose path starts with the same text.
                        String outputDirCanonical = outputDir.getCanonicalPath() + File.separator;
                        Enumeration<? extends ZipEntry> entries = zip.entries();
                        while (entries.hasMoreElements()) {
                            ZipEntry entry = entries.nextElement();
                            // Directory entries are skipped; their folders are created on demand
                            // from file entries' parent paths.
                            if (entry.isDirectory()) {
                                continue;
                            }
                            String name = entry.getName();
                            // Reject entries that would escape the output directory
                            if (name != null && name.contains("../")) {
                                throw new Exception("Unsafe zip file");
                            }
                            // The first entry's top-level folder is where the archive unpacks to
                            if (tempDirName == null && name != null) {
                                // Only the first file entry decides this, e.g. "pkg/video/a.mp4"
                                // gives "pkg", while a root-level "a.mp4" gives "a.mp4" itself.
                                tempDirName = name.split("/")[0];
                                DebugLogger.i("ZipExtractTask",
                                        "Extract temp directory=" + outputDir + "/" + tempDirName);
                            }
                            if (name != null) {
                                // Entries keep their archive layout under the output folder, e.g.
                                // ACT-12345/pkg/video/a.mp4.
                                File entryFile = new File(outputDir, name);
                                if (!entryFile.getCanonicalPath().startsWith(outputDirCanonical)) {
                                    throw new Exception("Unsafe zip file");
                                }
                                // A failed mkdirs is only logged; the FileOutputStream below then
                                // throws, which lands in the IOException catch and ends
                                // extraction.
                                if (!entryFile.getParentFile().exists()) {
                                    StringBuilder message;
                                    if (entryFile.getParentFile().mkdirs()) {
                                        message = new StringBuilder("Make Destination directory=");
                                    } else {
                                        message = new StringBuilder("Can't make destination directory=");
                                    }
                                    DebugLogger.i("ZipExtractTask",
                                            message.append(entryFile.getParentFile().getAbsolutePath()).toString());
                                }
                                FileOutputStream stream = new FileOutputStream(entryFile);
                                extractedBytes += (long) StreamUtils.copy(zip.getInputStream(entry), stream);
                                stream.close();
                            }
                        }
                        // Move the unpacked folder's contents up into the output directory
                        String tempDirPath = outputDir + "/" + tempDirName;
                        // When the top folder differs from the output folder, copyDirectory runs
                        // from ACT-12345/pkg to ACT-12345, and moved is set so the source is
                        // deleted afterwards.
                        if (!outputDir.getAbsolutePath().equals(tempDirPath)) {
                            UserSession.copyDirectory(tempDirPath, outputDir.getAbsolutePath());
                            moved = true;
                        }
                    } catch (ZipException e) {
                        // Extraction errors are logged and swallowed; cleanup and the byte check
                        // still run, so a partial extraction that wrote any bytes still attaches
                        // the path.
                        DebugLogger.e("ZipExtractTask", "ZipException :" + e.toString());
                    } catch (IOException e) {
                        DebugLogger.e("ZipExtractTask", "Extracted IOException:" + e.toString());
                    } catch (Exception e) {
                        DebugLogger.e("ZipExtractTask", "Extracted Exception " + e.toString());
                    } finally {
                        // Closing in finally releases the archive before the zip file is deleted
                        // below.
                        if (zip != null) {
                            try {
                                zip.close();
                            } catch (IOException e) {
                                DebugLogger.e("ZipExtractTask", "Extracted IOException:" + e.toString());
                            }
                        }
                    }
                    long endTime = SystemClock.currentThreadTimeMillis();
                    DebugLogger.i("ZipExtractTask",
                            "Extract file " + actZip + ", UseTime =" + (endTime - startTime));
                    if (moved) {
                        // The nested top folder is removed only after a completed copy, leaving
                        // the flattened files in place.
                        UserSession.deletePath(outputDir + "/" + tempDirName);
                    }
                    // The downloaded zip is deleted whether or not extraction succeeded.
                    if (actZip != null && actZip.exists()) {
                        DebugLogger.i("ZipExtractTask",
                                (actZip.delete() ? new StringBuilder("Delete file:")
                                        : new StringBuilder("Can't delete file:"))
                                        .append(actZip.toString()).append(" after extracted.").toString());
                    }
                    boolean unzipped = extractedBytes > 0L;
                    DebugLogger.i("AbstractPushNotification", "zip file " + unzipped);
                    if (unzipped) {
                        // The folder path is stored under "path" inside a "big" bundle, which goes
                        // into the notification extras only when the video-notification check
                        // passes.
                        Bundle bundle = new Bundle();
                        bundle.putString("path", actDirPath);
                        Bundle activeBundle = new Bundle();
                        activeBundle.putBundle("big", bundle);
                        if (MinSdkChecker.isSupportVideoNotification()) {
                            notification.extras.putBundle("flyme.active", activeBundle);
                        }
                    }
                }
            }
            // The cleaner runs on the pool, so this method does not wait for old folders to be
            // deleted.
            ExpiredFileCleaner cleaner = new ExpiredFileCleaner(outputDirRoot);
            ThreadPool.getExecutor().execute(cleaner);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast a no-op at runtime, so the original throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
