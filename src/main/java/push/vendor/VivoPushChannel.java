/*
 * Drives the Vivo push SDK for this channel. initPush initializes the SDK, turns push on and, on
 * status 0, registers the SDK's token. enablePush turns push on and ignores the result.
 * disablePush builds and dispatches a request directly through the shared PushClientCore, at most
 * once per two seconds.
 */
package push.vendor;

import android.content.Context;
import android.os.SystemClock;

import app.push3.PushType;

import vivocallback.ClientCallback;

import log.Logger;

import vivopush.PushClientCore;
import push.client.PushManager2;
import vivopush.RequestTask;
import push.client.StatusCallback;

import pushcommand.PushRequest;

public final class VivoPushChannel extends PushChannel {
  public VivoPushChannel(Context context) {super(context, PushType.Vivo);}

  @Override
  public final void enablePush() {
    PushManager2.getInstance(context).turnOnPush(new NoOpResultListener());
  }

  @Override
  public final void disablePush() {
    PushManager2.getInstance(context);
    NoOpStateListener listener = new NoOpStateListener();
    PushClientCore client = PushClientCore.getInstance();
    // Nothing is sent unless the client has a context and a non-empty client id.
    if (client.context != null && !"".equals(client.clientId)) {
      long lastTime = client.lastRequestTime;
      long now      = SystemClock.elapsedRealtime();
      // skip when the previous request was sent less than two seconds ago
      if (!(lastTime != -1L && now > lastTime && now < lastTime + 2000L)) {
        client.lastRequestTime = SystemClock.elapsedRealtime();
        String  packageName   = client.context.getPackageName();
        Context clientContext = client.context;
        PushClientCore.PushTask task = null;
        if (clientContext != null) {
          PushRequest request = new PushRequest(false, packageName);
          request.extras = null;
          request.tags = null;
          request.alias = null;
          request.requestCode = 100;
          // Three routes: in remote mode a task is queued only when the client is available, else
          // nothing is sent; resolveMode returning 2 lets the client build the task; any other
          // result sends the request at once with no task.
          if (client.remoteMode) {
            if (client.isAvailable()) {
              task = new PushClientCore.PushTask(listener);
              String taskId;
              synchronized (client) {
                client.pendingTasks.put(client.nextTaskId, task);
                // The id is read before the increment under the client lock, so with nextTaskId 5
                // the task is stored under 5, gets requestId "5", and the counter becomes 6.
                taskId = Integer.toString(client.nextTaskId++);
              }
              request.requestId = taskId;
              task.runnable = new RequestTask(client, request, taskId);
            }
          } else if (request.resolveMode(client.context) == 2) {
            task = client.createTask(request, listener);
          } else {
            client.sendRequest(request);
          }
        }
        if (task != null) {
          task.callback = new ClientCallback(client);
          Runnable runnable = task.runnable;
          if (runnable == null) {
            Logger.error("PushClientManager", "task is null");
          } else {
            runnable.run();
          }
        }
      }
    }
  }

  @Override
  public final void initPush() throws Exception {
    Context         c    = context;
    PushManager2.getInstance(c).initialize();
    PushManager2    push = PushManager2.getInstance(c);
    StatusCallback back = new StatusCallback() {
      @Override
      public final void onResult(int status) {
        if (status == 0) {
          PushManager2.getInstance(context);
          registerToken(PushClientCore.getInstance().getToken());
        }
      }
    };
    push.turnOnPush(back);
  }
}
