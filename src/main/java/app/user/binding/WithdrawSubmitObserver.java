/*
 * Handles the withdrawal submit response. On success it shows a fixed text through showError and
 * closes the screen; an API error shows its display message as a toast. Subscribing registers the
 * disposable, and onApiComplete hides the loading indicator.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import observer.ApiObserver;
import exception.ApiException;
import app.api.result.DeleteCommentResult;

import com.lanbevan.user.vm.UserWithdrawalMoneyViewModel;

public final class WithdrawSubmitObserver extends ApiObserver<DeleteCommentResult<Void>> {
    public final UserWithdrawalMoneyViewModel viewModel;

    @Override
    public void onApiComplete() {
        this.viewModel.hideLoading();
    }

    @Override
    public void onApiError(ApiException apiException) {
        this.viewModel.showToast(apiException.getDisplayMessage());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
        this.viewModel.hideLoading();
    }

    public WithdrawSubmitObserver(UserWithdrawalMoneyViewModel userWithdrawalMoneyViewModel) {
        this.viewModel = userWithdrawalMoneyViewModel;
    }

    @Override
    public void onNext(DeleteCommentResult<Void> response) {
        this.viewModel.showError("提现成功");
        // The success text is issued before the screen is closed.
        this.viewModel.closeScreen();
    }
}
