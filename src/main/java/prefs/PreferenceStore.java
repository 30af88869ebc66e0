/*
 * Reads and writes string settings in the private preferences file FILE; putString uses apply,
 * which updates memory at once and disk later, so a following getString already sees the value.
 */
package prefs;

import android.content.Context;

/**
 * Small string settings in the app's default shared preferences file.
 */
public final class PreferenceStore {

    public static final String FILE = "wind_prefs";

    private PreferenceStore() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
