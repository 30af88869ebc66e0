package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Small helpers of the home screen: dp to px, and running a task on the main thread.
 */
public final class CommonUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CommonUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel. For example, 3
        // dp at density 1.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Posts the task to the main thread, so it runs after the current callback returns.
     */
    public static void execute(Runnable task) {
        MAIN.post(task);
    }
}
