/*
 * Observes the request that prepares a transfer. Loading shows on subscribe, and API errors are
 * toasted. The returned payment's money is handed to a pay-password dialog, whose listener
 * receives the activity and the payment's transaction id.
 */
package com.lanbevan.user.vm;

import com.lanbevan.user.ui.activity.UserTransferActivity;

import ui.paydialog.PayPasswordDialog;
import io.reactivex.disposables.Disposable;
import exception.ApiException;
import app.ui.listener.TransferPasswordListener;
import observer.ApiObserver;
import payment.PaymentResponse;

public final class TransferResultObserver extends ApiObserver {
    public final UserTransferViewModel viewModel;
    /**
     * Passed unchanged to the dialog alongside the amount from the response.
     */
    public final long transferId;

    public TransferResultObserver(UserTransferViewModel viewModel, long transferId) {
        this.viewModel = viewModel;
        this.transferId = transferId;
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
        PaymentResponse result = (PaymentResponse) obj;
        UserTransferViewModel.TransferCallback callback = this.viewModel.callback;
        if (callback != null) {
            // The callback is cast to the transfer activity, which hosts the dialog and is also
            // given to the listener. With no callback, no dialog appears.
            PayPasswordDialog.showPayPasswordDialog((UserTransferActivity) callback,
                    transferId, result.getMoney(),
                    new TransferPasswordListener((UserTransferActivity) callback, result.getTransactionId()));
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.viewModel.showLoading();
        this.viewModel.addDisposable(disposable);
    }
}
