/*
 * Observes a Completable for UserProfileViewModel. Completion and errors are both ignored, so its
 * only effect is registering the subscription with the view model.
 */
package app.user.binding;

import com.lanbevan.user.vm.UserProfileViewModel;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class UserProfileSubscriber implements CompletableObserver {
    public final UserProfileViewModel viewModel;

    public UserProfileSubscriber(final UserProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // This ties the work's lifetime to the view model's disposables.
        viewModel.addDisposable(d);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
