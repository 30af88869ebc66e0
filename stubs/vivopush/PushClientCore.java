/* Stand-in for the vivo push SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package vivopush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.UUID;

import push.client.PushClient;
import push.client.StatusCallback;
import pushcommand.PushRequest;
import vivocallback.ClientCallback;

/**
 * The SDK's PushClientManager. Its vivo server round trip is replaced by a local one: a register
 * request makes (once per install) and keeps a client id, an unregister request clears the
 * switch.
 */
public class PushClientCore {
    private static PushClientCore instance;

    public Context context;
    public String clientId = "";
    public long lastRequestTime = -1L;
    public boolean remoteMode;
    public boolean pushOn;
    public final HashMap<Integer, PushTask> pendingTasks = new HashMap<>();
    public int nextTaskId;

    public static synchronized PushClientCore getInstance() {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isAvailable() {
        return context != null;
    }

    public PushTask createTask(PushRequest request, StatusCallback listener) {
        PushTask task = new PushTask(listener);
        task.runnable = () -> {
            sendRequest(request);
            listener.onResult(0);
        };
        return task;
    }

    public void sendRequest(PushRequest request) {
        pushOn = request.register;
        if (request.register && context != null) {
            SharedPreferences prefs = context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
            String id = prefs.getString("reg_id", null);
            if (id == null) {
                id = "vivo-" + UUID.randomUUID();
                prefs.edit().putString("reg_id", id).apply();
            }
            clientId = id;
        }
    }

    public String getToken() {
        return clientId;
    }

    public static class PushTask {
        public final StatusCallback listener;
        public Runnable runnable;
        public ClientCallback callback;

        public PushTask(StatusCallback listener) {
            this.listener = listener;
        }
    }
}
