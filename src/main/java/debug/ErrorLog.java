/*
 * Static wrappers over android.util.Log under one tag. log writes at warning level, while error
 * and report write at error level. The forms that take a Throwable pass it on, so its stack trace
 * is printed.
 */
package debug;

import android.util.Log;

/**
 * Logs errors of background work that is allowed to fail.
 */
public final class ErrorLog {

    private static final String TAG = "ErrorLog";

    private ErrorLog() {
    }

    public static void log(Throwable error) {
        Log.w(TAG, String.valueOf(error), error);
    }

    public static void log(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void report(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }
}
