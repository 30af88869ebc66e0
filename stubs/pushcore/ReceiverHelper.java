/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package pushcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class ReceiverHelper {
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter);
    }
}
