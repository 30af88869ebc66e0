package app.context;

import android.content.Context;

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

}
