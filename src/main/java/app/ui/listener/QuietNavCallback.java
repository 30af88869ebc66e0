/*
 * Navigation callback that hands found and lost events to the NavCallback superclass and stays
 * silent on arrival.
 */
package app.ui.listener;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * 静默路由回调
 *
 */

public final class QuietNavCallback extends NavCallback {
    @Override
    public final void onFound(Postcard postcard) {
        super.onFound(postcard);
    }

    @Override
    public final void onLost(Postcard postcard) {
        super.onLost(postcard);
    }

    @Override
    public final void onArrival(Postcard postcard) {
    }
}
