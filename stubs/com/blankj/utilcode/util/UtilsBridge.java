/*
 * Stand-in for AndroidUtilCode's package-private UtilsBridge: the members the app calls.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;

public final class UtilsBridge {

    private UtilsBridge() {
    }

    public static boolean isActivityAlive(Activity activity) {
        // Unlike the library, no API 17 check guards isDestroyed here.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    static Application getApplicationByReflect() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object app = activityThread.getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (Exception e) {
            return null;
        }
    }
}
