/*
 * Observes the transfer screen's setup request. Loading wraps the call, and API errors are
 * toasted. A false includeNull flag in the result routes to the set-password screen with type 1,
 * started from the transfer activity.
 */
package com.lanbevan.user.vm;

import com.lanbevan.user.ui.activity.UserTransferActivity;

import io.reactivex.disposables.Disposable;
import exception.ApiException;
import router.ARouterHelper;
import observer.ApiObserver;
import app.api.result.DeleteCommentResult;

public final class UserTransferInitTask extends ApiObserver {
    public final UserTransferViewModel viewModel;

    public UserTransferInitTask(UserTransferViewModel viewModel) {
        this.viewModel = viewModel;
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
        // When the flag is true, onNext takes no action, and only the loading handling around it
        // runs.
        Boolean def = (Boolean) ((DeleteCommentResult) obj).getIncludeNull();
        if (!def) {
            UserTransferViewModel.TransferCallback callback = this.viewModel.callback;
            if (callback != null) {
                // The callback must be the transfer activity, since it is cast to it; 9101 is
                // passed with it to navigation.
                UserTransferActivity activity = (UserTransferActivity) callback;
                ARouterHelper.getInstance().getClass();
                ARouterHelper.build("/user/wallet/password/set")
                        .withInt("type", 1)
                        .navigation(activity, 9101);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.viewModel.showLoading();
        this.viewModel.addDisposable(disposable);
    }
}
