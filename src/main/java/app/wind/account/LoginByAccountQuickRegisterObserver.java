/*
 * Reads the registration config to decide whether quick registration is offered. The view model's
 * quickRegister flag is set to true only when getQuickRegister returns 1, and to false on error.
 */
package app.wind.account;

import com.lanbevan.wind.vm.LoginByAccountViewModel;

import app.chat.RegisterConfig;

import app.api.result.DeleteCommentResult;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class LoginByAccountQuickRegisterObserver implements Observer<DeleteCommentResult<RegisterConfig>> {
    public final LoginByAccountViewModel viewModel;

    public LoginByAccountQuickRegisterObserver(LoginByAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(DeleteCommentResult<RegisterConfig> configResult) {
        RegisterConfig config = configResult.get();
        Integer status = config.getQuickRegister();
        // The null check comes first because comparing a null Integer with 1 would unbox it and
        // throw; a null or any other value leaves the flag unchanged.
        if (status != null && status == 1) {
            viewModel.quickRegister.set(true);
        }
    }

    @Override
    public final void onError(Throwable e) {
        viewModel.quickRegister.set(false);
    }

    @Override
    public final void onComplete() {
    }
}
