/*
 * Tracks the app's activities through lifecycle callbacks on one shared instance. Created and
 * resumed activities move to the head of a list, and destroyed ones leave it. A count of started
 * minus stopped activities tells whether any is visible. Every read and write of the list and the
 * count goes through a synchronized method on the instance, and getActivities hands out a copy
 * that callers can iterate without the lock.
 */
package wg;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Keeps the app's live activities (newest first) and whether any of them is in the foreground.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final LinkedList<Activity> activities = new LinkedList<>();
    private int startedCount;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized Activity getTopActivity() {
        // Null when no activity has been created yet or every tracked one has been destroyed.
        return activities.isEmpty() ? null : activities.getFirst();
    }

    public synchronized LinkedList<Activity> getActivities() {
        return new LinkedList<>(activities);
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    private synchronized void moveToTop(Activity activity) {
        // Removing first keeps each activity in the list only once: a list of [B, A] becomes [A,
        // B] when A resumes.
        activities.remove(activity);
        activities.addFirst(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveToTop(activity);
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming moves the activity up again, so returning to an older activity puts it back at
        // the head.
        moveToTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // The floor at zero stops a stop without a matching start from driving the count negative.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
