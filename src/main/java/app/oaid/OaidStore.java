/*
 * Lazily creates one shared store whose holder keeps the application context; later calls return
 * the same store and ignore the context passed.
 */
package app.oaid;

import android.content.Context;

/**
 * Process-wide OaidHolder, created on first use.
 */
public final class OaidStore {

    private static OaidStore instance;

    public final OaidHolder holder = new OaidHolder();

    private OaidStore() {
    }

    public static synchronized OaidStore get(Context context) {
        if (instance == null) {
            instance = new OaidStore();
            // The application context is kept rather than the caller's, so an activity passed in
            // is not held for the life of the process.
            instance.holder.context = context.getApplicationContext();
        }
        return instance;
    }
}
