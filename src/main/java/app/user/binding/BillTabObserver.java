/*
 * Turns a bill list response into bill tab rows: each entry in the payload's content becomes a
 * BillTabItemViewModel, appended to the view model's items in response order. API errors show
 * their display message as a toast, and the subscription is registered with the view model.
 */
package app.user.binding;

import app.api.result.DeleteCommentResult;

import io.reactivex.disposables.Disposable;
import observer.ApiObserver;
import exception.ApiException;
import app.wallet2.BillListResult;
import app.chat.ApiResponse;

import com.lanbevan.user.vm.UserBillTabViewModel;

public final class BillTabObserver extends ApiObserver<DeleteCommentResult<BillListResult>> {
    public final UserBillTabViewModel viewModel;

    @Override
    public void onApiComplete() {
    }

    @Override
    public void onApiError(ApiException apiException) {
        this.viewModel.showToast(apiException.getDisplayMessage());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }

    public BillTabObserver(UserBillTabViewModel userBillTabViewModel) {
        this.viewModel = userBillTabViewModel;
    }

    @Override
    public void onNext(DeleteCommentResult<BillListResult> response) {
        // Items are appended and never cleared here, so each emission adds to whatever earlier
        // emissions left.
        for (BillListResult.BillInfo billInfo : response.get().getContent()) {
            UserBillTabViewModel userBillTabViewModel = this.viewModel;
            userBillTabViewModel.items.add(new BillTabItemViewModel(userBillTabViewModel, billInfo));
        }
    }
}
