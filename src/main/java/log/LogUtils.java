package log;

import android.util.Log;

/**
 * Short debug logging (the utilcode LogUtils style): the arguments joined by spaces, tag "WindIM".
 */
public final class LogUtils {
    public static final String TAG = "WindIM";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    /** Formats the message with the arguments (String.format) and logs it under the tag. */
    public static void log(String tag, String message, Object[] args) {
        // Without arguments the message is logged as is, so a literal % needs no escaping. With
        // arguments, a malformed pattern throws, unlike Logger.format.
        Log.d(tag, args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args));
    }

    public static void logException(Throwable e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }

    static String join(Object... contents) {
        if (contents == null) {
            // A null array gives "null". Null elements also print as "null".
            return "null";
        }
        StringBuilder text = new StringBuilder();
        for (Object content : contents) {
            // Example: d("a", 1, null) logs "a 1 null".
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(content);
        }
        return text.toString();
    }
}
