/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package app.track;

import android.content.Context;

import java.util.HashMap;

/** The SDK's "awake app" reports: sent through the push layer, logged, or kept as a wake-up item. */
public interface o2_2 {
    void f(Context context, HashMap hashMap);

    void h(Context context, HashMap hashMap);

    void i(Context context, HashMap hashMap);
}
