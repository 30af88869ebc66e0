/*
 * Handles the payment result for UserRedPackViewModel. Success shows a payment-success message
 * through showError and closes the screen. An API error shows its display message as a toast and
 * leaves the screen open.
 */
package app.user.binding;

import com.lanbevan.user.vm.UserRedPackViewModel;

import observer.ApiObserver;
import exception.ApiException;
import io.reactivex.disposables.Disposable;
import app.api.result.DeleteCommentResult;

public final class UserRedPackPayObserver extends ApiObserver<DeleteCommentResult<Void>> {
    public final UserRedPackViewModel viewModel;

    public UserRedPackPayObserver(final UserRedPackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registered with the view model so the request is disposed along with it.
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(DeleteCommentResult<Void> deleteCommentResult) {
        viewModel.showError("支付成功");
        // Closing follows the message; the Void payload is not read.
        viewModel.closeScreen();
    }

    @Override
    public void onApiError(ApiException apiException) {
        viewModel.showToast(apiException.getDisplayMessage());
    }

    @Override
    public void onApiComplete() {

    }
}
