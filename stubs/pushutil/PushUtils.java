/* Stand-in for the vivo push SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package pushutil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class PushUtils {
    public static String getAppPackage(Context context) {
        return context.getPackageName();
    }

    /** Whether a receiver or service of the package handles the action. */
    public static boolean hasAction(Context context, String packageName, String action) {
        Intent intent = new Intent(action).setPackage(packageName);
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        return (receivers != null && !receivers.isEmpty()) || (services != null && !services.isEmpty());
    }
}
