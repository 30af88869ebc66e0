/* Stand-in for the Meizu push SDK's platform tasks (not served here; renamed package): only the members the app calls, no vendor network. */
package pushtask;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import push.client2.PushUrls;

/** One request kind of the Meizu platform client, sharing context, URLs and scheduler. */
public abstract class PlatformTask {
    public final Context context;
    public final PushUrls urls;
    public final ScheduledExecutorService scheduler;

    protected PlatformTask(Context context, PushUrls urls, ScheduledExecutorService scheduler) {
        this.context = context;
        this.urls = urls;
        this.scheduler = scheduler;
    }
}
