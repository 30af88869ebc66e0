/* Stand-in for the vivo push SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package vivopush;

import pushcommand.PushRequest;

/** Sends a queued request and reports success to the task's listener. */
public class RequestTask implements Runnable {
    private final PushClientCore client;
    private final PushRequest request;
    private final String taskId;

    public RequestTask(PushClientCore client, PushRequest request, String taskId) {
        this.client = client;
        this.request = request;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        client.sendRequest(request);
        PushClientCore.PushTask task = client.pendingTasks.remove(Integer.parseInt(taskId));
        if (task != null) {
            task.listener.onResult(0);
        }
    }
}
