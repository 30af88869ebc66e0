package app.context;

import android.app.Application;
import android.content.Context;

import com.selmetix.imlib.WindClient;

/**
 * Lazily created process-wide holder; the check outside the lock lets later calls skip locking.
 */
public final class AppContextHolder {

    public static AppContextHolder instance;

    public Context context;

    public static final Object lock = new Object();

    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }

    /** Keeps the application context of the first caller (PlatformInit sets it at start). */
    public static void init(Context context) {
        if (getInstance().context == null) {
            getInstance().context = context.getApplicationContext();
        }
    }

    /** The application, for code that has no context at hand. */
    public static Application getApplication() {
        return WindClient.getApplication();
    }

}
