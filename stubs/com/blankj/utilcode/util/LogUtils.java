/*
 * Stand-in for AndroidUtilCode's LogUtils: debug logging.
 */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            sb.append(content);
        }
        Log.d("LogUtils", sb.toString());
    }
}
