/*
 * Builds one process-wide holder for the push client's parts: the endpoint set, a scheduled
 * executor taken from ThreadPool, and five task objects for register, push, switch, tag and alias
 * work. All five share the same context, URL set and executor.
 */
package push.client2;

import android.content.Context;

import executor.ThreadPool;

import java.util.concurrent.ScheduledExecutorService;

import pushtask.AliasTask;
import pushtask.PushTask;
import pushtask.RegisterTask;
import pushtask.SwitchTask;
import pushtask.TagTask;

public final class PushManager {

    public static PushManager getInstance(Context context) {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each building one. Only the first caller's context is
        // ever used.
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager(context);
                }
            }
        }
        return instance;
    }

    public static PushManager instance;

    public final Context context;
    public final PushUrls urls;
    public final ScheduledExecutorService scheduler;
    public final boolean enabled;

    /**
     * 子任务
     */
    public final RegisterTask registerTask;
    public final PushTask pushTask;
    public final SwitchTask switchTask;
    public final TagTask tagTask;
    public final AliasTask aliasTask;

    public PushManager(Context context) {
        // The application context is kept rather than the one passed in, so the long-lived
        // singleton does not hold an Activity.
        this.context = context.getApplicationContext();
        this.urls = new PushUrls();
        this.scheduler = (ScheduledExecutorService) ThreadPool.getExecutor();
        this.enabled = true;

        this.registerTask = new RegisterTask(this.context, this.urls, this.scheduler);
        this.pushTask = new PushTask(this.context, this.urls, this.scheduler);
        this.switchTask = new SwitchTask(this.context, this.urls, this.scheduler);
        this.tagTask = new TagTask(this.context, this.urls, this.scheduler);
        this.aliasTask = new AliasTask(this.context, this.urls, this.scheduler);
    }
}
