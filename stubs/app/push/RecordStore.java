/* Stand-in for the vivo push SDK's record cache (not served here): only the members the app calls. */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

/** The client's records (e.g. "BL", the blacklist), kept in preferences. */
public class RecordStore {
    private final SharedPreferences prefs;

    public RecordStore(Context context) {
        this.prefs = context.getSharedPreferences("com.vivo.push.record", Context.MODE_PRIVATE);
    }

    public void reload() {
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
