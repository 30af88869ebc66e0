/*
 * Stand-in for AndroidUtilCode (com.blankj:utilcodex) Utils: only the members the app calls.
 * The real library finds the Application through a ContentProvider; here it is found through
 * ActivityThread the first time it is asked for.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        if (app == null || sApp == app) {
            return;
        }
        if (sApp != null) {
            sApp.unregisterActivityLifecycleCallbacks(UtilsActivityLifecycleImpl.INSTANCE);
        }
        sApp = app;
        app.registerActivityLifecycleCallbacks(UtilsActivityLifecycleImpl.INSTANCE);
    }

    public static Application getApp() {
        if (sApp == null) {
            init(UtilsBridge.getApplicationByReflect());
        }
        return sApp;
    }
}
