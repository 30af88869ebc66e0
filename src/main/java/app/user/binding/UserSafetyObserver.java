/*
 * Loads a Boolean setting into the view model's enabled field. Loading shows on subscribe and
 * hides on completion. The emitted DeleteCommentResult is unwrapped to its Boolean, and an API
 * error shows the server's display message.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import com.lanbevan.user.vm.UserSafetyViewModel;

import exception.ApiException;
import observer.ApiObserver;
import app.api.result.DeleteCommentResult;

public final class UserSafetyObserver extends ApiObserver {
    public final UserSafetyViewModel viewModel;

    public UserSafetyObserver(UserSafetyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.showLoading();
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object o) {
        // The result's get() value is cast to Boolean, so it must hold a Boolean for the cast to
        // succeed.
        Boolean aBoolean = (Boolean) (((DeleteCommentResult) o).get());
        viewModel.enabled.set(aBoolean);
    }


    @Override
    public void onApiError(ApiException e) {
        viewModel.showToast(e.getDisplayMessage());
    }

    @Override
    public void onApiComplete() {
        viewModel.hideLoading();
    }

}
