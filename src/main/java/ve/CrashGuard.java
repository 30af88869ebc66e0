/*
 * Chains in front of the default uncaught-exception handler. On a crash it logs the error, writes
 * a file named with the crash time in milliseconds under files/crash, then passes the same thread
 * and error on.
 */
package ve;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception's stack trace to files/crash/ and the log before the previous
 * handler (normally the one that ends the process) gets it.
 */
public final class CrashGuard implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashGuard";

    private final File dir;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashGuard(File dir, Thread.UncaughtExceptionHandler previous) {
        this.dir = dir;
        this.previous = previous;
    }

    public static synchronized void install(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second install would put this guard in front of itself, so each crash would be logged
        // and written twice.
        if (current instanceof CrashGuard) {
            return;
        }
        File dir = new File(context.getFilesDir(), "crash");
        Thread.setDefaultUncaughtExceptionHandler(new CrashGuard(dir, current));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), error);
        try {
            dir.mkdirs();
            File file = new File(dir, "crash-" + System.currentTimeMillis() + ".txt");
            try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
                out.println("thread: " + thread.getName());
                error.printStackTrace(out);
            }
        } catch (Exception e) {
            Log.e(TAG, "crash log not written", e);
        }
        // previous is null when no default handler was set before install.
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
