/*
 * LiveData observer that counts each emitted host string on the activity's A-side counter and
 * collects the non-empty ones that pass isDomainResolvable; when the count equals its product of
 * list sizes and no retry has started, it cancels the timer and hands the most frequent collected
 * host to the activity.
 */
package app.event;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.selmetix.im.MainActivity;

import java.util.Arrays;

import util.AccountFormatter;

public final class UnreadCountObserver implements Observer {

    public final MainActivity activity;

    public UnreadCountObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object value) {
        String str = (String) value;
        activity.retryCountA++;
        if (!TextUtils.isEmpty(str) && activity.isDomainResolvable(str)) {
            activity.retryHostsA.add(str);
        }
        if (activity.retryCountA == Arrays.asList(new String[0]).size() * AccountFormatter.getResolverList().size() && !activity.retrying) {
            activity.retrying = true;
            activity.timer.cancel();
            activity.handleDnsResult(MainActivity.mostFrequent(activity.retryHostsA), false);
        }
    }
}
