/*
 * Copies each FriendExtra emitted by an Observable into UserTransferViewModel.friendExtra and
 * registers the subscription's Disposable with the same view model. Completion and errors do
 * nothing, so the field keeps the last value it received.
 */
package app.message.chat;

import com.lanbevan.message.vm.UserTransferViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public final class UserTransferObserver implements Observer {
    public final UserTransferViewModel viewModel;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
    }

    public UserTransferObserver(UserTransferViewModel userTransferViewModel) {
        this.viewModel = userTransferViewModel;
    }

    @Override
    public final void onNext(Object obj) {
        // Each emission replaces the previous value; an item that is not a FriendExtra throws
        // ClassCastException.
        this.viewModel.friendExtra.set((FriendExtra) obj);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }
}
