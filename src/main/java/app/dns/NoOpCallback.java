/*
 * OkHttp callback that ignores both outcomes, for requests whose result is not needed.
 */
package app.dns;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class NoOpCallback implements Callback {
    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException iOException) {
    }
}
