/*
 * Stand-in for AndroidUtilCode's UtilsActivityLifecycleImpl: keeps the live activities (newest
 * first) and whether the app is in the background.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public final class UtilsActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {

    public static final UtilsActivityLifecycleImpl INSTANCE = new UtilsActivityLifecycleImpl();

    private final LinkedList<Activity> mActivityList = new LinkedList<>();
    private int mForegroundCount;
    public boolean mIsBackground = true;

    private UtilsActivityLifecycleImpl() {
    }

    public LinkedList<Activity> getActivityList() {
        return new LinkedList<>(mActivityList);
    }

    private void setTop(Activity activity) {
        mActivityList.remove(activity);
        mActivityList.addFirst(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setTop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mForegroundCount++;
        mIsBackground = false;
        setTop(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setTop(activity);
        mIsBackground = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (mForegroundCount > 0) {
            mForegroundCount--;
        }
        // Unlike the library, this stub counts every stop, even one for a configuration change
        // such as a rotation, so a rotation can briefly mark the app as in the background.
        if (mForegroundCount == 0) {
            mIsBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
    }
}
