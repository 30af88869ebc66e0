/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package app.track;

import java.util.BitSet;

/**
 * An item of client data for upload: a channel, b data, c name, d counter, f from the SDK,
 * g category, h package name; p marks which of counter (0), timestamp (1) and f (2) are set.
 */
public class k5_2 {
    public String a;
    public String b;
    public String c;
    public long d;
    public boolean f;
    public String g;
    public String h;
    public final BitSet p = new BitSet(3);

    public k5_2 b(long counter) {
        d = counter;
        p.set(0, true);
        return this;
    }
}
