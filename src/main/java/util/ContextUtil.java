package util;

import android.content.Context;

public final class ContextUtil {
    private ContextUtil() {
    }

    /** The application context, or the given one when it has none (e.g. in a plain test). */
    public static Context getContext(Context context) {
        // The given context must not be null.
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
