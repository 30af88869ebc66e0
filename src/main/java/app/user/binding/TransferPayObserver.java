/*
 * Handles a transfer payment through ApiObserver. Any emitted value is taken as success: the
 * success text is shown and the screen closes. An API error shows the server's display message and
 * leaves the screen open.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import com.lanbevan.user.vm.UserTransferViewModel;

import exception.ApiException;
import observer.ApiObserver;

public final class TransferPayObserver extends ApiObserver {
    public final UserTransferViewModel viewModel;

    public TransferPayObserver(UserTransferViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object o) {
        viewModel.showError("支付成功");
        viewModel.closeScreen();
    }

    @Override
    public void onApiError(ApiException e) {
        viewModel.showToast(e.getDisplayMessage());
    }

    @Override
    public void onApiComplete() {

    }
}
