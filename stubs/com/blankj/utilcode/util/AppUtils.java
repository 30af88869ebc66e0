/*
 * Stand-in for AndroidUtilCode's AppUtils: the app name, plus the battery-optimisation check
 * that the settings screen asks for.
 */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.PowerManager;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppName() {
        Application app = Utils.getApp();
        if (app == null) {
            return "";
        }
        ApplicationInfo info = app.getApplicationInfo();
        CharSequence label = info.loadLabel(app.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static boolean isIgnoringBatteryOptimizations() {
        Application app = Utils.getApp();
        if (app == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isIgnoringBatteryOptimizations(app.getPackageName());
    }
}
