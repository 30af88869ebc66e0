/*
 * Handles the result of a pay-password set request without reading its payload. onSubscribe
 * registers the subscription with the view model and shows loading. On success it toasts "设置成功",
 * sets RESULT_OK and finishes PayPasswordSetActivity. API errors become a toast, and completion
 * hides loading.
 */
package com.lanbevan.user.vm;

import android.app.Activity;

import com.lanbevan.user.ui.activity.PayPasswordSetActivity;

import io.reactivex.disposables.Disposable;

import exception.ApiException;

import observer.ApiObserver;

import app.api.result.DeleteCommentResult;

import toast.ToastUtils2;

public final class PayPasswordSetSecondObserver extends ApiObserver<DeleteCommentResult> {
    public final PayPasswordSetViewModel model;

    public PayPasswordSetSecondObserver(PayPasswordSetViewModel model) {
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.model.addDisposable(disposable);
        this.model.showLoading();
    }

    @Override
    public void onNext(DeleteCommentResult t) {
        if (this.model.callback != null) {
            PayPasswordSetViewModel.PayPasswordSetCallback c = model.callback;
            // The callback must be the PayPasswordSetActivity itself, because it is cast in order
            // to set the result and finish. With a null callback nothing happens on success.
            PayPasswordSetActivity p = (PayPasswordSetActivity) c;
            ToastUtils2.show("设置成功");
            p.setResult(Activity.RESULT_OK);
            p.finish();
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
