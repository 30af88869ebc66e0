/*
 * Router callback that forwards found and lost events to the NavCallback superclass and takes no
 * action when navigation arrives.
 */
package app.ui.listener;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * 空白路由回调
 */

public final class EmptyNavCallback extends NavCallback {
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
