/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package lh;

import com.xiaomi.mipush.sdk.Logger;

/** The SDK's log: its lines go to the logger the app installs (Logger.setLogger), if any. */
public final class b_2 {
    private b_2() {
    }

    public static void d(String message) {
        if (Logger.logger != null) {
            Logger.logger.logInfo(message);
        }
    }
}
