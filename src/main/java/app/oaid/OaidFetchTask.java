/*
 * Runnable that fetches the OAID through DeviceIdProvider on whatever thread runs it and passes
 * the result to the callback when one is set.
 */
package app.oaid;

import android.content.Context;

import app.db.DeviceIdProvider;
import callback.OaidCallback;

public final class OaidFetchTask implements Runnable {
    public final Context context;
    public final OaidCallback callback;

    public OaidFetchTask(Context context, OaidCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String oaid = DeviceIdProvider.getOaid(context);
        if (callback != null) callback.onOaid(oaid);
    }
}
