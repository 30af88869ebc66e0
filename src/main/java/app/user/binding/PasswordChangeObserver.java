package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import exception.ApiException;
import com.lanbevan.user.vm.UserSafetyChangePasswordViewModel;

/**
 * Handles the change-password call: on a value it reports success and closes the screen. Errors
 * are reported with the server's message and the screen stays open.
 */
public final class PasswordChangeObserver implements Observer {
    public final UserSafetyChangePasswordViewModel viewModel;

    public PasswordChangeObserver(UserSafetyChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering the subscription lets the view model dispose of it when it is cleared.
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object o) {
        viewModel.showError("修改成功");
        viewModel.closeScreen();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            viewModel.showToast(((ApiException) e).getDisplayMessage());
        }
    }

    @Override
    public void onComplete() {

    }

}
