/* Stand-in for the vivo push SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package push.client;

public class ClientTask {
    public final PushClient client;
    public final PushClient.PendingTask task;

    public ClientTask(PushClient client, PushClient.PendingTask task) {
        this.client = client;
        this.task = task;
    }
}
