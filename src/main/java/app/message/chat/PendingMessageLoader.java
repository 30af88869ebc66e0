/*
 * After a Completable finishes, reloads each group message row's record from the message DAO. Each
 * result goes to a MessageExtraObserver for that row. Each reload runs on the io scheduler and
 * delivers on the main thread. A failure of the Completable is only logged, and then nothing is
 * reloaded.
 */
package app.message.chat;

import com.lanbevan.message.vm.GMessageViewModel;
import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;

import java.util.List;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import log.Logger;

public final class PendingMessageLoader implements CompletableObserver {
    public final GMessageViewModel viewModel;
    public final List items;

    public PendingMessageLoader(GMessageViewModel gMessageViewModel, List list) {
        this.viewModel = gMessageViewModel;
        this.items = list;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
    }

    @Override
    public final void onComplete() {
        for (GroupMessageItem item : (List<GroupMessageItem>) this.items) {
            MessageEntity entity = (MessageExtra) item.extra.get();
            // Rows without a record are skipped. The others are looked up by their message id and
            // room id.
            if (entity == null) {
                continue;
            }
            io.reactivex.Single<MessageExtra> messageRx = MessageDaoRxImpl.getMessageRx(entity.getMessageId(), entity.getRoomId(),
                    true);
            io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
            io.reactivex.Single<MessageExtra> source = messageRx.subscribeOn(scheduler).unsubscribeOn(scheduler);
            io.reactivex.Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            // Starts one independent query per row, so n rows start n reads that may finish in any
            // order.
            source.observeOn(mainScheduler).subscribe(new MessageExtraObserver(item));
        }
    }

    @Override
    public final void onError(Throwable e) {
        Logger.error(e);
    }
}
