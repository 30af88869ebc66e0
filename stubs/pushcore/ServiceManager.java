/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package pushcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Runs the client's jobs after a delay in milliseconds (on the main looper). */
public class ServiceManager {
    private static ServiceManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    public void execute(Runnable task, int delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
