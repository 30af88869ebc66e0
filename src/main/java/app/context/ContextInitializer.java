/*
 * Keeps one process-wide context and hands it to ContextRegistry: getInstance lazily creates the
 * single instance, and initialize stores the context it is given and registers it under the
 * instance's lock.
 */
package app.context;

import android.content.Context;

import n4.ContextRegistry;

public final class ContextInitializer {

   public Context context;

    public final Object lock = new Object();

    public static ContextInitializer instance;

    public static ContextInitializer getInstance() {
        if (instance == null) {
            synchronized (ContextInitializer.class) {
                if (instance == null) {
                    instance = new ContextInitializer();
                }
            }
        }
        return instance;
    }

    public final void initialize(Context     context) {
        synchronized (lock) {
            // Once a non-null context is stored, later calls return here without registering
            // again; a null argument leaves the field empty, so the next call still goes through.
            if (this.context != null) {
                return;
            }
            this.context = context;
            ContextRegistry.getInstance().register(context);
        }
    }

}
