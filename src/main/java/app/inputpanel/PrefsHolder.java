/*
 * Volatile static slot sharing one SharedPreferences reference across threads.
 */
package app.inputpanel;

import android.content.SharedPreferences;

public final class PrefsHolder {
    public static volatile SharedPreferences prefs;
}
