/*
 * Takes a batch of messages and sends it to the server, choosing the one-to-one or group path by
 * isSend. Each path builds an Observable from an inserter over the list and maps each emission to
 * an API send call. ResultTransformer then unwraps the server result. The outcome reaches a
 * MessageSendCallback, built from a SendResultObserver and the same list, on the main thread. The
 * view model receives this Single's subscription directly and the send subscription through
 * SendResultObserver.
 */
package app.message.chat;

import androidx.appcompat.widget.ApiServiceFactory;
import com.lanbevan.message.vm.MessageViewModel;
import com.selmetix.imlib.connect.http.transformer.ResultTransformer;

import java.util.List;

import app.api.MessageApi;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import app.api.request.GroupMessageAddRequest;
import app.chat.send.GroupMessageInserter;
import app.chat.send.MessageSendCallback;
import app.chat.send.SendMessagesMapper;
import app.chat.send.UserMessageInserter;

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
        // true takes the one-to-one path through SendMessagesMapper. false wraps each emission in
        // a GroupMessageAddRequest and uses the group API.
        if (this.isSend) {
            SendResultObserver observer = new SendResultObserver(viewModel);
            MessageApi api = ApiServiceFactory.create(MessageApi.class);
            UserMessageInserter callable = new UserMessageInserter(list);
            io.reactivex.Observable source = io.reactivex.Observable.create(callable);
            io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
            // The first observeOn and subscribeOn both use the io scheduler, so the inserter and
            // the network call stay off the main thread. Only the last observeOn moves delivery to
            // the main thread for the callback.
            source.observeOn(scheduler).flatMap(new SendMessagesMapper(api)).compose(ResultTransformer.handle_result()).subscribeOn(scheduler)
                    .unsubscribeOn(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MessageSendCallback(observer, list));
        } else {
            SendResultObserver observer = new SendResultObserver(viewModel);
            MessageApi api = ApiServiceFactory.create(MessageApi.class);
            GroupMessageInserter callable = new GroupMessageInserter(list);
            io.reactivex.Observable source = io.reactivex.Observable.create(callable);
            io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
            // Each emission from the group inserter is treated as the whole list of group message
            // forms and sent in one request.
            source.observeOn(scheduler).flatMap(forms -> {
                GroupMessageAddRequest request = new GroupMessageAddRequest();
                request.setGroupMessageAddForms((List) forms);
                return api.sendGMessages(request);
            }).compose(ResultTransformer.handle_result()).subscribeOn(scheduler)
                    .unsubscribeOn(scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MessageSendCallback(observer, list));
        }
    }

    /**
     * If the batch source fails, nothing is sent and no message is shown.
     */
    @Override
    public final void onError(Throwable e) {
    }
}
