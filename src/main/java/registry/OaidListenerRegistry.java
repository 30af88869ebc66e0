package registry;

import java.util.concurrent.CopyOnWriteArrayList;

import listener.OaidListener;

/**
 * The listeners waiting for the OAID, and how many OAID lookups are still running.
 */
public final class OaidListenerRegistry {

    /**
     * Copy-on-write, so listeners may be added or removed while the list is being iterated.
     */
    public static final CopyOnWriteArrayList<OaidListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A plain int; this class puts no synchronization around its updates.
     */
    public static int pendingCount;

    private OaidListenerRegistry() {
    }
}
