/*
 * Stores each FriendExtra from the stream in UserProfileViewModel.friendExtra, replacing the
 * previous one, and registers its subscription with the view model.
 */
package app.user.binding;

import com.lanbevan.user.vm.UserProfileViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class UserProfileFriendObserver implements Observer<FriendExtra> {
    public final UserProfileViewModel viewModel;

    public UserProfileFriendObserver(final UserProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(FriendExtra friendExtra) {
        viewModel.friendExtra.set(friendExtra);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed; friendExtra keeps its last value.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
