package app.message.chat;

import com.lanbevan.message.vm.MessageViewModel;
import com.selmetix.imlib.connect.http.transformer.ResultTransformer;

import java.util.List;

import app.api.MessageApi;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import repository.ForwardCollectCallable;
import repository.ForwardCollectFunction;
import repository.ForwardCollectObserver;
import repository.SendCollectCallable;
import repository.SendCollectFunction;
import repository.SendCollectObserver;

/**
 * Once the selected messages are loaded, either sends or forwards them as a collection, depending
 * on the flag.
 */
public final class MessageBatchSingle implements SingleObserver {
    public final MessageViewModel viewModel;
    public final boolean isSend;

    public MessageBatchSingle(MessageViewModel messageViewModel, boolean isSend) {
        this.viewModel = messageViewModel;
        this.isSend = isSend;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        MessageViewModel viewModel = this.viewModel;
        // Both branches run the same chain: the callable builds the request from the list, the API
        // call runs on the background scheduler, the result goes through the shared result
        // handler, and it is delivered on the main scheduler.
        if (this.isSend) {
            SendResultObserver observer = new SendResultObserver(viewModel);
            // The API instance is looked up fresh on every call.
            MessageApi api = (MessageApi) com.selmetix.imlib.WindClient.getInstance().getHttpConnection().getAsyncRetrofit().create(MessageApi.class);
            SendCollectCallable callable = new SendCollectCallable(list);
            io.reactivex.Observable source = new ej.b_2<>(callable);
            ri.p_2 scheduler = io.reactivex.schedulers.Schedulers.io();
            source.g(scheduler).e(new SendCollectFunction(api)).compose(ResultTransformer.handle_result()).i(scheduler)
                    .k(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SendCollectObserver(observer, list));
        } else {
            ForwardResultObserver observer = new ForwardResultObserver(viewModel);
            MessageApi api = (MessageApi) com.selmetix.imlib.WindClient.getInstance().getHttpConnection().getAsyncRetrofit().create(MessageApi.class);
            ForwardCollectCallable callable = new ForwardCollectCallable(list);
            io.reactivex.Observable source = new ej.b_2<>(callable);
            ri.p_2 scheduler = io.reactivex.schedulers.Schedulers.io();
            source.g(scheduler).e(new ForwardCollectFunction(api)).compose(ResultTransformer.handle_result()).i(scheduler)
                    .k(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ForwardCollectObserver(observer, list));
        }
    }

    @Override
    public final void onError(Throwable e) {
    }
}
