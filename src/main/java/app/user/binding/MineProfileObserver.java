/*
 * Feeds a stream of UserEntity values into MineProfileViewModel.userProfile, replacing the value
 * on every emission, and registers the subscription with the view model.
 */
package app.user.binding;

import com.lanbevan.user.vm.MineProfileViewModel;
import com.selmetix.imlib.db.entity.UserEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MineProfileObserver implements Observer<UserEntity> {
    public final MineProfileViewModel viewModel;

    public MineProfileObserver(final MineProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(UserEntity userEntity) {
        // Errors are ignored, so after a failure the last emitted profile stays shown.
        viewModel.userProfile.set(userEntity);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
