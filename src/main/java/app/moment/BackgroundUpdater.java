/*
 * Sends a new background image URL to the server and saves the returned profile to the local user
 * table, as a Completable for the caller to subscribe to.
 */
package app.moment;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import moment.request.BackgroundRequest;

// 客户端更新用户背景图。
public final class BackgroundUpdater implements Function {

    public final MomentApi api;

    public BackgroundUpdater(MomentApi api) {
        this.api = api;
    }

    @Override
    public Object apply(Object backgroundUrl) throws Exception {
        BackgroundRequest body = new BackgroundRequest();
        body.setBackground((String) backgroundUrl);
        // The response is unwrapped by the shared result transformer before UserInserter sees it,
        // and the request is subscribed and disposed on the IO scheduler.
        return api.updateBackground(body)
                .compose(HttpResultTransformer.handle_result())
                .flatMapCompletable(new UserInserter())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }
}
