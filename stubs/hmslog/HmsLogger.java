/* Stand-in for the Huawei HMS push SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package hmslog;

import android.util.Log;

public class HmsLogger {
    public static void println(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
