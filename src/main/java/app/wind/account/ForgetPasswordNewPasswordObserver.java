/*
 * Completes the forgot-password flow. A successful new-password request shows a success message
 * and closes the screen, while an ApiException failure shows its display message as a toast.
 */
package app.wind.account;

import com.lanbevan.wind.vm.ForgetPasswordSetNewPasswordViewModel;

import app.api.result.DeleteCommentResult;

import exception.ApiException;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class ForgetPasswordNewPasswordObserver implements Observer<DeleteCommentResult<Object>> {
    public final ForgetPasswordSetNewPasswordViewModel viewModel;

    public ForgetPasswordNewPasswordObserver(ForgetPasswordSetNewPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public final void onNext(DeleteCommentResult<Object> result) {
        // The success text goes through showError rather than showToast, and the result body is
        // not inspected.
        viewModel.showError("修改成功");
        viewModel.closeScreen();
    }

    @Override
    public final void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            String msg = exception.getDisplayMessage();
            viewModel.showToast(msg);
        }
    }

    @Override
    public final void onComplete() {

    }
}
