/* Stand-in for the vivo push SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package pushcommand;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/** A register (true) or unregister (false) command of the vivo client. */
public class PushRequest {
    public final boolean register;
    public final String packageName;
    public HashMap<String, String> extras;
    public String extra;
    public ArrayList<String> tags;
    public String alias;
    public String token;
    public int requestCode;
    public int timeout;
    public String requestId;

    public PushRequest(boolean register, String packageName) {
        this.register = register;
        this.packageName = packageName;
    }

    /** 1: send directly; 2: queue as a task. The stand-in sends directly. */
    public int resolveMode(Context context) {
        return 1;
    }

    public int getNetType(Context context) {
        return resolveMode(context);
    }
}
