/*
 * Receives the payment response for a lucky red pack request and opens the pay-password dialog on
 * the fragment's activity so the payment can be confirmed. onSubscribe hands the subscription to
 * the view model and shows loading. API errors become a toast of their display message, and
 * completion hides loading.
 */
package com.lanbevan.user.vm;

import com.lanbevan.user.ui.fragment.LuckyRedPackFragment;

import ui.paydialog.PayPasswordDialog;

import io.reactivex.disposables.Disposable;

import exception.ApiException;

import app.callback2.LuckyRedPackPasswordCallback;

import observer.ApiObserver;

import payment.PaymentResponse;

public final class LuckyRedPackObserver extends ApiObserver<PaymentResponse> {
    public final LuckyRedPackViewModel model;
    public final long amount;
    public LuckyRedPackObserver(LuckyRedPackViewModel model, long amount){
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
        // With no view attached the response is dropped. Otherwise the view is cast to
        // LuckyRedPackFragment, so it must be that fragment. The dialog gets the amount given at
        // construction, the server's money value, and a callback bound to this transaction id.
        if(this.model.view != null){
            LuckyRedPackViewModel.RedPackView v = this.model.view;
            PayPasswordDialog.showPayPasswordDialog(((LuckyRedPackFragment)v).getActivity(),
                                 this.amount,
                                 p.getMoney(),
                                 new LuckyRedPackPasswordCallback((LuckyRedPackFragment)v, p.getTransactionId()));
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
