/*
 * Holds process-wide push settings: a token and a version read lazily from shared preferences and
 * cached in static fields, plus a debug flag and key guarded by LOCK. Token and version reads are
 * not synchronized, while each debug read or write takes LOCK.
 */
package session.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

import app.context.AppContextHolder;
import util.AccountFormatter;

public final class PushSettings {
    public static String cachedToken;
    public static int cachedVersion;
    public static boolean ready;
    public static boolean pending;
    public static boolean debugEnabled;
    public static String debugKey = "";
    public static final Object LOCK = new Object();

    public static String getDebugKey() {
        synchronized (LOCK) {
            return PushSettings.debugKey;
        }
    }

    public static String getToken(Context context) {
        // A null or empty cache triggers a read of key st; a missing entry stays null, so the
        // preferences are read again on the next call.
        if (TextUtils.isEmpty(PushSettings.cachedToken)) {
            AppContextHolder.init(context);
            SharedPreferences prefs = AccountFormatter.getPreferences(AppContextHolder.getInstance().context);
            PushSettings.cachedToken = (prefs != null) ? prefs.getString("st", null) : null;
        }
        return PushSettings.cachedToken;
    }

    public static int getVersion(Context context) {
        // Zero means not yet loaded, so a stored or missing vt of 0 is read again on every call.
        if (PushSettings.cachedVersion == 0) {
            AppContextHolder.init(context);
            SharedPreferences prefs = AccountFormatter.getPreferences(AppContextHolder.getInstance().context);
            PushSettings.cachedVersion = (prefs != null) ? prefs.getInt("vt", 0) : 0;
        }
        return PushSettings.cachedVersion;
    }

    public static boolean isDebugEnabled() {
        synchronized (LOCK) {
            return PushSettings.debugEnabled;
        }
    }

    public static void clearDebug() {
        synchronized (LOCK) {
            PushSettings.debugEnabled = false;
            PushSettings.debugKey = "";
        }
    }

    public static void enableDebug(HashMap map) {
        synchronized (LOCK) {
            PushSettings.debugEnabled = true;
            // Without a debugkey entry the previous key is kept; the value must be a String or the
            // cast throws.
            if (map.containsKey("debugkey")) {
                PushSettings.debugKey = (String) map.get("debugkey");
            }
        }
    }
}
