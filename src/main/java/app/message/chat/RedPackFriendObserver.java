/*
 * Receives the friend record looked up for a red packet's recipient and stores each emitted
 * FriendExtra in the item's observable toUser field. The subscription is registered with the
 * red-packet view model. Errors are ignored, which leaves toUser empty.
 */
package app.message.chat;

import com.lanbevan.message.vm.UserRedPackViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

public final class RedPackFriendObserver implements io.reactivex.Observer {
    public final RedPackItemViewModel item;
    public final UserRedPackViewModel viewModel;

    public RedPackFriendObserver(RedPackItemViewModel item, UserRedPackViewModel viewModel) {
        this.item = item;
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        this.viewModel.addDisposable(d);
    }

    @Override
    public final void onNext(Object o) {
        FriendExtra t = (FriendExtra) o;
        this.item.toUser.set(t);
    }

    @Override
    public final void onComplete() {
    }
}
