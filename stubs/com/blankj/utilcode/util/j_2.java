/*
 * The app's own helper that R8 placed in utilcode's package: g.c() is the list of live activities
 * (newest first), kept by UtilsActivityLifecycleImpl. Not part of AndroidUtilCode.
 */
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.LinkedList;

public final class j_2 {

    public static final Activities g = new Activities();

    private j_2() {
    }

    public static final class Activities {
        public LinkedList<Activity> c() {
            Utils.getApp();
            return UtilsActivityLifecycleImpl.INSTANCE.getActivityList();
        }
    }
}
