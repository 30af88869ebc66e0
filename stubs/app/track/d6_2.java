/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package app.track;

import java.io.Serializable;
import java.util.Map;

/** A notification action of the push protocol: id, app id, type, extras, package name. */
public class d6_2 implements Serializable {
    public String c;
    public String d;
    public String e;
    public Map h;
    public String m;
}
