/*
 * Stand-in for xCrash (com.iqiyi.xcrash): its native crash handler (libxcrash.so) cannot load on
 * a JVM, so init only keeps the parameters. The InitParameters fields keep their obfuscated
 * names (c..l: log count and size limits set by WindApp).
 */
package xcrash;

import android.content.Context;

public final class XCrash {

    private static InitParameters parameters;

    private XCrash() {
    }

    /**
     * Always returns 0, xCrash's success code, without installing a crash handler.
     */
    public static synchronized int init(Context context, InitParameters params) {
        parameters = params == null ? new InitParameters() : params;
        return 0;
    }

    public static final class InitParameters {
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;
        public int h;
        public int j;
        public int k;
        public int l;
    }
}
