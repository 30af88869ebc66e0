/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package app.track;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The client-data uploader of the app (b: its application context). With no vendor network the
 * items stay queued for upload, per package, in arrival order.
 */
public class g5_2 {
    private static g5_2 instance;
    public final Object b;
    public final List<k5_2> pending = new ArrayList<>();

    private g5_2(Context context) {
        this.b = context;
    }

    public static synchronized g5_2 a(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.b != app) {
            instance = new g5_2(app);
        }
        return instance;
    }

    public synchronized void b(k5_2 item, String packageName) {
        if (item.h == null) {
            item.h = packageName;
        }
        pending.add(item);
    }
}
