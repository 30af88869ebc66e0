/*
 * Formats messages with String.format and writes them to the Android log through Tree instances,
 * each bound to one tag. The static methods go through DEFAULT under the "WIND" tag, while i, e
 * and d take the caller's tag and do no formatting. Formatting never throws: a null message
 * becomes "null" and a bad format string is logged as it stands.
 */
package log;

import android.util.Log;

/**
 * The app's log: formatted messages (String.format style) under the tag "WIND".
 */
public final class Logger {

    public static final String TAG = "WIND";

    /** A log target with instance methods, for callers holding a Logger.Tree. */
    public static final class Tree {
        private final String tag;

        /**
         * The constructor is package-private, so trees are made only in this package; DEFAULT is
         * the one made here.
         */
        Tree(String tag) {
            this.tag = tag;
        }

        public void log(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        public void info(String message, Object... args) {
            Log.i(tag, format(message, args));
        }

        public void warn(String message, Object... args) {
            Log.w(tag, format(message, args));
        }

        public void error(String message, Object... args) {
            Log.e(tag, format(message, args));
        }
    }

    public static final Tree DEFAULT = new Tree(TAG);
    /**
     * tree is the same object as DEFAULT, so logging through either name writes under the same
     * tag.
     */
    public static final Tree tree = DEFAULT;

    private Logger() {
    }

    /**
     * Example: format("%d ms", 5) gives "5 ms", while format("100% done") with no arguments
     * returns the text unchanged, because a lone % is not parsed without arguments.
     */
    static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        // A format that does not match its arguments, such as "%d" with "x", falls back to the raw
        // message instead of failing the caller.
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            return message;
        }
    }

    public static void log(String message, Object... args) {
        DEFAULT.log(message, args);
    }

    public static void debug(Object message, Object... args) {
        // Accepts any object as the message and turns it into text with String.valueOf, so a null
        // object logs as "null".
        DEFAULT.log(String.valueOf(message), args);
    }

    public static void info(String message, Object... args) {
        DEFAULT.info(message, args);
    }

    public static void warn(String message, Object... args) {
        DEFAULT.warn(message, args);
    }

    public static void error(String message, Object... args) {
        DEFAULT.error(message, args);
    }

    public static void error(Throwable t) {
        // Passing t as the third argument adds its stack trace to the log entry, after its
        // toString text.
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void error(Throwable t, String message, Object... args) {
        Log.e(TAG, format(message, args), t);
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
