/*
 * Finishes setting the safety question. Any emitted value shows the success text and closes the
 * screen. An ApiException shows the server's display message and leaves the screen open for
 * another try. The subscription is handed to the view model so it is disposed along with it.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.lanbevan.user.vm.UserSafetyQuestionViewModel;

import exception.ApiException;

public final class SafetyQuestionObserver implements Observer {
    public final UserSafetyQuestionViewModel viewModel;

    public SafetyQuestionObserver(UserSafetyQuestionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object o) {
        viewModel.showError("设置成功");
        viewModel.closeScreen();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            String message = apiException.getDisplayMessage();
            viewModel.showToast(message);
        }
    }

    @Override
    public void onComplete() {
    }

}
