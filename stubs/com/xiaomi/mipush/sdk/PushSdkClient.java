/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** The SDK's MiPushClient: the accept-time window is kept in preferences. */
public class PushSdkClient {
    public static Context sharedContext;

    public static void setAcceptEndTime(Context context, int endHour, int endMinute) {
        context.getSharedPreferences("mipush", Context.MODE_PRIVATE).edit()
                .putString("accept_time", "00:00-" + String.format(java.util.Locale.ROOT, "%02d:%02d", endHour, endMinute)).apply();
    }

    public static String getAcceptTime(Context context) {
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("accept_time", "00:00-23:59");
    }
}
