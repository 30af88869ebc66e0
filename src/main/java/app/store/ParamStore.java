/*
 * Keeps a shared static string map guarded by lock. snapshot copies it while holding that lock, so
 * the caller gets its own map. Writers need to hold lock too for the copy to be consistent.
 */
package app.store;

import java.util.HashMap;
import java.util.Map;

public final class ParamStore {

    public static final Object lock = new Object();
    public static final HashMap<String, String> params = new HashMap<>();

    public static HashMap<String, String> snapshot() {
        HashMap<String, String> map = new HashMap<>();
        synchronized (lock) {
            // Any Throwable is swallowed, so the caller gets whatever entries were copied before
            // it, possibly none.
            try {
                if (params.size() > 0) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return map;
    }
}
