/* Stand-in for the vivo push SDK's config cache (not served here): only the members the app calls. */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import app.push2.ConfigItem;

/** The client's key/value config ("push_mode", per-package switches), kept in preferences. */
public class ConfigStore {
    private final SharedPreferences prefs;

    public ConfigStore(Context context) {
        this.prefs = context.getSharedPreferences("com.vivo.push.config", Context.MODE_PRIVATE);
    }

    public void reload() {
    }

    public ConfigItem get(String key) {
        String value = prefs.getString(key, null);
        return value == null ? null : new ConfigItem(key, value);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
