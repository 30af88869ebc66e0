/* Stand-in for the Meizu push SDK's platform tasks (not served here; renamed package): only the members the app calls, no vendor network. */
package pushtask;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import push.client2.PushUrls;

public class PushTask extends PlatformTask {
    public PushTask(Context context, PushUrls urls, ScheduledExecutorService scheduler) {
        super(context, urls, scheduler);
    }
}
