/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package app.track;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/** Packet ids of the push protocol: a random prefix of this run and a counter ("Ab3xZ-0", ...). */
public final class v0_2 {
    private static final String PREFIX = UUID.randomUUID().toString().substring(0, 5) + "-";
    private static final AtomicLong NEXT = new AtomicLong();

    private v0_2() {
    }

    public static String f() {
        return PREFIX + NEXT.getAndIncrement();
    }
}
