/* Stand-in for the vivo push SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package vivocallback;

import vivopush.PushClientCore;

public class ClientCallback {
    public final PushClientCore client;

    public ClientCallback(PushClientCore client) {
        this.client = client;
    }
}
