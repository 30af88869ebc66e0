package app.track;

import android.content.Context;

/**
 * Loads a (vendor) class through the app's class loader.
 */
public final class ClassLoaderUtils {

    private ClassLoaderUtils() {
    }

    public static Class<?> loadClass(Context context, String name) throws ClassNotFoundException {
        ClassLoader loader = context.getClassLoader();
        // Without a loader from the context, Class.forName uses this class's own loader.
        return loader != null ? loader.loadClass(name) : Class.forName(name);
    }
}
