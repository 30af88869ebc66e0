/*
 * LiveData observer for the B-side lookups: each emission bumps retryCountB, and non-empty hosts
 * that pass isDomainResolvable go into retryHostsB.
 */
package app.event;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.selmetix.im.MainActivity;

import util.AccountFormatter;

public final class UnreadCountObserver2 implements Observer {

    public final MainActivity activity;

    public UnreadCountObserver2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object value) {
        String str = (String) value;
        activity.retryCountB++;
        if (!TextUtils.isEmpty(str) && activity.isDomainResolvable(str)) {
            activity.retryHostsB.add(str);
        }
        // With 3 resolvers and 4 hosts the twelfth emission triggers; retrying is shared with the
        // A-side observer, so whichever side trips first blocks the other while the flag stays
        // true.
        if (activity.retryCountB == AccountFormatter.getResolverList().size() * AccountFormatter.getHostList().size() && !activity.retrying) {
            activity.retrying = true;
            activity.timer.cancel();
            activity.handleDnsResult(MainActivity.mostFrequent(activity.retryHostsB), false);
        }
    }
}
