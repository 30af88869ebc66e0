/*
 * OkHttp callback that signals reachability: any HTTP response posts true on the check_net_status
 * event bus channel, while failures post nothing.
 */
package app.dns;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class NetStatusCallback implements Callback {
    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException iOException) {
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
        // onResponse runs for error status codes too, so a 404 or 500 still counts as reachable.
        LiveEventBus.get("check_net_status", Boolean.class).post(Boolean.TRUE);
    }
}
