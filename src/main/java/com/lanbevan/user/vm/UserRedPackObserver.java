/*
 * Receives the payment response for a red pack sent from UserRedPackActivity and opens the
 * pay-password dialog there. The subscription is registered with the view model and loading is
 * shown while the request runs. API errors become a toast, and completion hides loading.
 */
package com.lanbevan.user.vm;

import app.ui.listener.RedPackPasswordListener;

import com.lanbevan.user.ui.activity.UserRedPackActivity;

import ui.paydialog.PayPasswordDialog;

import io.reactivex.disposables.Disposable;

import exception.ApiException;

import observer.ApiObserver;

import payment.PaymentResponse;

public final class UserRedPackObserver extends ApiObserver<PaymentResponse> {

    public final UserRedPackViewModel model;
    public final long amount;

    public UserRedPackObserver(UserRedPackViewModel m,long fen){
        this.model = m;
        this.amount = fen;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.model.addDisposable(disposable);
        this.model.showLoading();
    }

    @Override
    public void onNext(PaymentResponse p) {
        if(this.model.callback != null){
            UserRedPackViewModel.UserRedPackCallback c = this.model.callback;
            // The callback must be UserRedPackActivity. With no callback the response is ignored.
            UserRedPackActivity ra = (UserRedPackActivity)c;
            // The dialog gets the amount passed to the constructor and the server's money value.
            // RedPackPasswordListener holds the activity and this response's transaction id.
            PayPasswordDialog.showPayPasswordDialog(ra,this.amount,p.getMoney(),new RedPackPasswordListener(ra,p.getTransactionId()));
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
