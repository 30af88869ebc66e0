/*
 * Handles the answer to a pay-password check on the find-password screen. While the request runs,
 * the view model shows loading and holds the disposable. An API error becomes a toast of its
 * display message. A true answer opens the set-password route, carrying the password taken from
 * the request.
 */
package com.lanbevan.user.vm;

import com.lanbevan.user.ui.activity.UserSafetyFindPayPasswordActivity;

import io.reactivex.disposables.Disposable;
import exception.ApiException;
import router.ARouterHelper;
import observer.ApiObserver;
import walletrequest.PasswordRequest;

public final class FindPayPasswordObserver extends ApiObserver {
    public final UserSafetyFindPayPasswordViewModel viewModel;
    /**
     * The request is kept so that its password can be forwarded once the check passes.
     */
    public final PasswordRequest request;

    public FindPayPasswordObserver(UserSafetyFindPayPasswordViewModel viewModel, PasswordRequest request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final void onApiComplete() {
        this.viewModel.hideLoading();
    }

    @Override
    public final void onApiError(ApiException exception) {
        this.viewModel.showToast(exception.getDisplayMessage());
    }

    @Override
    public final void onNext(Object obj) {
        // Unboxing the emission; a false answer is refused as on the change screen. Loading is
        // hidden in onApiComplete either way.
        Boolean def = (Boolean) obj;
        if (!def) {
            this.viewModel.showToast("支付密码错误");
        } else {
            UserSafetyFindPayPasswordViewModel vm = this.viewModel;
            UserSafetyFindPayPasswordViewModel.FindPayPasswordCallback callback = vm.callback;
            if (callback != null) {
                String password = request.getPassword();
                // The callback must be the find-password activity, because it is cast to it. With
                // no callback attached, nothing is opened.
                UserSafetyFindPayPasswordActivity activity = (UserSafetyFindPayPasswordActivity) callback;
                ARouterHelper.getInstance().getClass();
                // Type 2 and the entered password go to the set-password screen, which is started
                // from the activity together with 9656.
                ARouterHelper.build("/user/wallet/password/set")
                        .withInt("type", 2)
                        .withString("data", password)
                        .navigation(activity, 9656);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.viewModel.showLoading();
        this.viewModel.addDisposable(disposable);
    }
}
