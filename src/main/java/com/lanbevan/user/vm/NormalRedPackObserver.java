/*
 * Receives the payment response for a normal red pack request and opens the pay-password dialog on
 * the fragment's activity. onSubscribe hands the subscription to the view model and shows loading.
 * API errors become a toast, and completion hides loading.
 */
package com.lanbevan.user.vm;

import com.lanbevan.user.ui.fragment.NormalRedPackFragment;

import ui.paydialog.PayPasswordDialog;

import io.reactivex.disposables.Disposable;

import exception.ApiException;

import app.callback2.NormalRedPackPasswordCallback;

import observer.ApiObserver;

import payment.PaymentResponse;

public final class NormalRedPackObserver extends ApiObserver<PaymentResponse> {
    public final NormalRedPackViewModel model;
    public final long amount;
    public NormalRedPackObserver(NormalRedPackViewModel model, long amount){
        this.model = model;
        this.amount = amount;
    }
    @Override
    public void onSubscribe(Disposable disposable) {
        model.addDisposable(disposable);
        this.model.showLoading();
    }

    @Override
    public void onNext(PaymentResponse p) {
        // With no callback set the response is dropped. The callback is cast to
        // NormalRedPackFragment, so it must be that fragment. The dialog shows the constructor
        // amount next to the server's money, and the password callback carries the response's
        // transaction id.
        if(this.model.callback != null){
            NormalRedPackViewModel.NormalRedPackCallback v = this.model.callback;
            PayPasswordDialog.showPayPasswordDialog(((NormalRedPackFragment)v).getActivity(),
                                 this.amount,
                                 p.getMoney(),
                                 new NormalRedPackPasswordCallback((NormalRedPackFragment)v, p.getTransactionId()));

        }
    }

    @Override
    public void onApiError(ApiException e) {
        this.model.showToast(e.getDisplayMessage());
    }

    @Override
    public void onApiComplete() {
        this.model.hideLoading();
    }
}
