/*
 * Loads friend details into a red packet item. Each emitted FriendExtra replaces the item's
 * observable friend field. The subscription belongs to the fixed red packet view model rather than
 * the item, so disposing that view model stops the update. Errors are ignored, and the field keeps
 * its previous value.
 */
package app.message.chat;

import com.lanbevan.message.vm.GroupRedPackFixedViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class FriendExtraObserver implements Observer {
    public final RedPackItemViewModel2 item;
    public final GroupRedPackFixedViewModel viewModel;

    public FriendExtraObserver(RedPackItemViewModel2 redPackItemViewModel2, GroupRedPackFixedViewModel groupRedPackFixedViewModel) {
        this.item = redPackItemViewModel2;
        this.viewModel = groupRedPackFixedViewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
    }

    @Override
    public final void onNext(Object obj) {
        FriendExtra extra = (FriendExtra) obj;
        this.item.friend.set(extra);
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }
}
