/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import mipushlog.LogCallback;

public class Logger {
    public static LogCallback logger;

    public static void setLogger(Context context, LogCallback callback) {
        logger = callback;
    }
}
