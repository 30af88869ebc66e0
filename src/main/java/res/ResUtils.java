package res;

import android.content.Context;

/** Looks up the app's resources by name (the push layouts are found by name). */
public final class ResUtils {
    private static ResUtils instance;
    public final Context context;

    private ResUtils(Context context) {
        // Only the application context is kept, so the static instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized ResUtils getInstance(Context context) {
        // Only the first caller's context is used; later arguments are ignored.
        if (instance == null) {
            instance = new ResUtils(context);
        }
        return instance;
    }

    public static int getIdentifier(Context context, String name, String type) {
        // Returns 0 when no resource of that name and type exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
