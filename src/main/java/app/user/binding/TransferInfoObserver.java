/*
 * Supplies the transfer screen with its recipient. Each FriendExtra emitted is stored in the view
 * model's toFriend field for binding, and the subscription is registered with the view model.
 * Errors and completion change nothing.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.lanbevan.user.vm.UserTransferViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

public final class TransferInfoObserver implements Observer<FriendExtra> {
    public final UserTransferViewModel viewModel;

    public TransferInfoObserver(UserTransferViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(FriendExtra friendExtra) {
        viewModel.toFriend.set(friendExtra);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
