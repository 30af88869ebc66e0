/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package mipushcore;

import android.content.Context;

public class PushRegistry {
    private static PushRegistry instance;
    public final Context context;
    public MessageHandler messageHandler;

    private PushRegistry(Context context) {
        this.context = context;
    }

    public static synchronized PushRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new PushRegistry(context);
        }
        return instance;
    }
}
