/* Stand-in for the vivo push SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package push.client;

import android.content.Context;

import pushcommand.PushRequest;
import pushcommand.PushResponse;
import vivopush.PushClientCore;

/** The same PushClientManager as PushClientCore, under the names PushManager2 uses. */
public class PushClient extends PushClientCore {
    public String regId;
    public long lastTime = -1L;
    public boolean useBind;

    public static PushClient getInstance() {
        return (PushClient) PushClientCore.getInstance();
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public String loadRegId() {
        if (context == null) {
            return null;
        }
        clientId = context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE).getString("reg_id", "");
        return clientId;
    }

    public boolean isBinded() {
        return isAvailable();
    }

    @Override
    public PendingTask createTask(PushRequest request, StatusCallback listener) {
        PendingTask task = new PendingTask(listener);
        task.runnable = () -> {
            sendRequest(request);
            listener.onResult(0);
        };
        return task;
    }

    public void sendRequest(PushResponse response) {
    }

    public static class PendingTask extends PushTask {
        public ClientTask clientTask;

        public PendingTask(StatusCallback listener) {
            super(listener);
        }
    }
}
