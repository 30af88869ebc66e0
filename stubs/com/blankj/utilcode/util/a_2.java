/*
 * The app's own helper that R8 placed in utilcode's package: a() is the app's version name.
 * Not part of AndroidUtilCode.
 */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageInfo;

public final class a_2 {

    private a_2() {
    }

    public static String a() {
        Application app = Utils.getApp();
        if (app == null) {
            return "";
        }
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
