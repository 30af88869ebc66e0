/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package pushcore;

import android.content.Context;

public class ContextHolder {
    public static Context appContext;
}
