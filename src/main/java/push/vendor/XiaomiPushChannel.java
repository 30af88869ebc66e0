/*
 * Xiaomi channel. initPush sets up the push SDK only in the process whose pid and name match the
 * application's process. It shares the application context with the SDK, registers a connectivity
 * receiver once, attaches a message handler, sets a config flag and queues the SDK's start task.
 * enablePush and disablePush only change the accept end time, passing 23:59 and 0:00.
 */
package push.vendor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Process;

import com.xiaomi.mipush.sdk.PushSdkClient;
import com.xiaomi.mipush.sdk.PushSdkTask;
import com.xiaomi.push.service.ServiceConfigStore;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;

import java.util.List;

import app.push3.PushType;

import mipushcore.MessageHandler;
import mipushcore.PushRegistry;

import debug.ErrorLog;

import pushcore.ContextHolder;
import pushcore.ReceiverHelper;
import pushcore.ServiceManager;

import com.xiaomi.mipush.sdk.Logger;

/**
 * 小米推送
 */
public final class XiaomiPushChannel extends PushChannel {
  /**
   * @param context 上下文
   */
  public XiaomiPushChannel(Context context) {super(context, PushType.XiaoMI);}

  /**
   * 激活推送
   */
  @Override
  public final void enablePush() {
    PushSdkClient.setAcceptEndTime(context, 23, 59);
  }

  /**
   * 禁用推送
   */
  @Override
  public final void disablePush() {
    PushSdkClient.setAcceptEndTime(context, 0, 0);
  }

  /**
   * 初始化推送
   */
  @Override
  public final void initPush() {
    Context          context  = this.context;
    ActivityManager  am       = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
    String           pkg      = context.getApplicationInfo().processName;
    int              pid      = Process.myPid();
    boolean          isInProc = false;
    // Looks for the entry with this pid and the application's process name; any other process,
    // such as one with a suffixed name, leaves isInProc false and skips all setup.
    for (ActivityManager.RunningAppProcessInfo app : apps) {
      if (app.pid == pid && pkg.equals(app.processName)) {
        isInProc = true;
        break;
      }
    }
    if (isInProc) {
      MessageHandler handler = new MessageHandler();
      Context previousContext = PushSdkClient.sharedContext;
      // Prefers the application context and falls back to the given context when that is null.
      if ((PushSdkClient.sharedContext = context.getApplicationContext()) == null) {
        PushSdkClient.sharedContext = context;
      }
      Context appContext = PushSdkClient.sharedContext;
      ContextHolder.appContext = appContext.getApplicationContext();
      // Registers the receiver only when none is registered yet; a failure is logged and setup
      // continues.
      if (!NetworkStatusReceiver.isRegistered()) {
        Context receiverContext = PushSdkClient.sharedContext;
        try {
          IntentFilter filter = new IntentFilter();
          filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
          filter.addCategory("android.intent.category.DEFAULT");
          ReceiverHelper.registerReceiver(receiverContext.getApplicationContext(), new NetworkStatusReceiver(null), filter);
        } catch (Throwable e) {
          ErrorLog.log("dynamic register network status receiver failed:" + e);
        }
      }
      PushRegistry registry = PushRegistry.getInstance(PushSdkClient.sharedContext);
      registry.messageHandler = handler;
      // Flag 67 is set to true before the start task is queued with no delay.
      ServiceConfigStore.getInstance(registry.context).setBoolean(67, true);
      ServiceManager.getInstance(appContext).execute(new PushSdkTask(), 0);
      Logger.setLogger(context, new XiaomiLogBridge());
    }
  }
}
