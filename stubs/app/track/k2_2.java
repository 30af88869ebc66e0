/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package app.track;

import android.content.Context;

/**
 * The app's registration with the push service: c the app id kept by the SDK's store ("mipush",
 * key "app_id"; null until one is registered), d the package name.
 */
public class k2_2 {
    public final String c;
    public final String d;

    private k2_2(String appId, String packageName) {
        this.c = appId;
        this.d = packageName;
    }

    public static k2_2 a(Context context) {
        return new k2_2(context.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("app_id", null),
                context.getPackageName());
    }
}
