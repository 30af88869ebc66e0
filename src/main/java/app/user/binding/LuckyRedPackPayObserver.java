/*
 * Handles the result of a lucky red pack payment request for LuckyRedPackViewModel. Success shows
 * a payment-success message and closes the screen. An API error shows its display message as a
 * toast while the screen stays open.
 */
package app.user.binding;

import com.lanbevan.user.vm.LuckyRedPackViewModel;

import observer.ApiObserver;
import exception.ApiException;
import io.reactivex.disposables.Disposable;
import app.api.result.DeleteCommentResult;

public final class LuckyRedPackPayObserver extends ApiObserver<DeleteCommentResult<Void>> {
    public final LuckyRedPackViewModel viewModel;

    public LuckyRedPackPayObserver(final LuckyRedPackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registered with the view model so the request is disposed along with it.
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(DeleteCommentResult<Void> voidDeleteCommentResult) {
        // Any success result closes the screen; its Void payload is not read.
        viewModel.showError("支付成功");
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
