/*
 * Plain RxJava observer for the pay-password check on the change screen. Subscribing registers the
 * disposable and shows loading. A failure clears the password input, hides loading and toasts API
 * messages. A result opens the set-password route with type 3 and the held data, then closes this
 * screen.
 */
package com.lanbevan.user.vm;

import com.lanbevan.user.ui.activity.UserSafetyChangePayPasswordActivity;
import com.selmetix.kit.ui.widget.password.KitBasePasswordInputView;

import app.databinding.PasswordInputBinding;
import io.reactivex.disposables.Disposable;
import exception.ApiException;
import io.reactivex.Observer;
import app.api.result.DeleteCommentResult;
import router.ArouterUtils;

public final class PayPasswordVerifyCallback implements Observer {
    public final UserSafetyChangePayPasswordViewModel viewModel;
    public final String data;

    public PayPasswordVerifyCallback(UserSafetyChangePayPasswordViewModel viewModel, String data) {
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        UserSafetyChangePayPasswordViewModel vm = this.viewModel;
        UserSafetyChangePayPasswordViewModel.UserSafetyChangePayPasswordCallback callback = vm.callback;
        if (callback != null) {
            // Reset the entered password so the user can type it again
            UserSafetyChangePayPasswordActivity activity = (UserSafetyChangePayPasswordActivity) callback;
            KitBasePasswordInputView passwordInput = ((PasswordInputBinding) activity.binding).passwordInput;
            passwordInput.inputList.clear();
            // refreshDisplay follows the clear so that the view shows the emptied input list.
            passwordInput.refreshDisplay();
        }
        vm.hideLoading();
        // Errors that are not an ApiException hide loading but show no toast.
        if (e instanceof ApiException) {
            vm.showToast(((ApiException) e).getDisplayMessage());
        }
    }

    @Override
    public final void onNext(Object obj) {
        DeleteCommentResult result = (DeleteCommentResult) obj;
        // The route is built without an activity, and the change screen is closed right after
        // navigation is requested.
        ArouterUtils.build("/user/wallet/password/set").withString("data", data)
                .withInt("type", 3).navigation();
        viewModel.closeScreen();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
        this.viewModel.showLoading();
    }
}
