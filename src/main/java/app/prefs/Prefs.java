package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmetix.imlib.WindClient;

/**
 * Small persistent values of the report policies (e.g. the last update time), in the
 * SharedPreferences file "wind_prefs".
 */
public final class Prefs {

    private Prefs() {
    }

    private static SharedPreferences prefs() {
        return WindClient.getApplication().getSharedPreferences("wind_prefs", Context.MODE_PRIVATE);
    }

    public static long getLong(String key) {
        // A missing key reads as 0, so "never stored" and a stored 0 cannot be told apart.
        return prefs().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        // apply writes to disk in the background; a read right after already sees the value.
        prefs().edit().putLong(key, value).apply();
    }
}
