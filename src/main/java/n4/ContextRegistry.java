package n4;

import android.content.Context;

/**
 * Keeps the application context for code that has none at hand.
 */
public final class ContextRegistry {

    private static final ContextRegistry INSTANCE = new ContextRegistry();

    public Context context;

    public static ContextRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
        // Keeps the application context so no Activity is held; falls back to the given one when
        // that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
