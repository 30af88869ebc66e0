/* Stand-in for the Huawei HMS push SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package hms;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's HmsMessaging: turnOnPush / turnOffPush store the notify flag of the app. */
public class HmsPushHelper {
    public static int state;
    public final Context appContext;

    public HmsPushHelper(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public void setPushEnabled(String requestId, boolean enabled) {
        prefs(appContext).edit().putBoolean("notify_flag", enabled).putString("last_request", requestId).apply();
    }

    public static boolean isPushEnabled(Context context) {
        return prefs(context).getBoolean("notify_flag", true);
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("hms_push", Context.MODE_PRIVATE);
    }
}
