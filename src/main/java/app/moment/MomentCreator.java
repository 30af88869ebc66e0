/*
 * Submits a built create request to the server, subscribing and disposing on the IO scheduler, and
 * emits the raw ApiResponse without the shared result transformer.
 */
package app.moment;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import moment.request.MomentCreateRequest;

// 客户端发布动态时提交创建动态请求，在 IO 线程上执行。
public final class MomentCreator implements Function {

    public final MomentApi api;

    public MomentCreator(MomentApi api) {
        this.api = api;
    }

    @Override
    public Object apply(Object request) throws Exception {
        return api.createMoment((MomentCreateRequest) request)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }
}
