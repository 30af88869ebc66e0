/*
 * Keeps one shared string property in memory and, each time it is set, saves an encrypted copy
 * keyed by the current session id.
 */
package analytics.event;

import common.ContextProvider;
import crypto.CryptoHelper;
import session.SessionSource;
import storage.SharedPrefs;

public final class PropertyStore {
    public final Object lock = new Object();

    public String value;

    public static final PropertyStore instance = new PropertyStore();

    public final void setProperty(String value) {
        // The assignment, encryption and write happen under the same lock, so concurrent callers
        // cannot leave the field and the stored copy holding different values.
        synchronized (lock) {
            this.value = value;

            SessionSource s = SessionSource.getInstance();
            String key = s.getSessionId();
            String sessionValue = CryptoHelper.getInstance().withMode(1).encrypt(key, this.value);
            SharedPrefs.write(ContextProvider.getContext(), "global_v2", "common_prop", sessionValue);
        }
    }
}
