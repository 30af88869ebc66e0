/*
 * Handles the account check that starts the forgot-password flow. On success the returned response
 * is logged and passed as a Parcelable to the answer-input screen together with the entered
 * account, and then this screen is closed.
 */
package app.wind.account;

import com.lanbevan.wind.api.response.ApiForgetPasswordCheckAccountResponse;
import com.lanbevan.wind.vm.ForgetPasswordViewModel;

import app.api.result.DeleteCommentResult;

import exception.ApiException;

import router.ARouterHelper;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class ForgetPasswordCheckAccountObserver implements Observer<DeleteCommentResult<ApiForgetPasswordCheckAccountResponse>> {
    public final ForgetPasswordViewModel viewModel;

    public ForgetPasswordCheckAccountObserver(ForgetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public final void onNext(DeleteCommentResult<ApiForgetPasswordCheckAccountResponse> result) {
        // result.get() unwraps the response, and the debug log reads getResponses().size() on it
        // before the navigation runs.
        ApiForgetPasswordCheckAccountResponse response = result.get();
        log.Logger.debug(response.getSecretProtectionContactInformation() + "========-=-=-=---=--=-" + response.getResponses().size());
        ARouterHelper.getInstance().build("/wind/login/forget/password/input/answer")
                .withParcelable("response", response)
                .withString("account", viewModel.account.get())
                .navigation();
        viewModel.closeScreen();
    }

    @Override
    public final void onError(Throwable e) {
        // A failure that is an ApiException shows its display message as a toast; other failures
        // are ignored and the screen stays open.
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
