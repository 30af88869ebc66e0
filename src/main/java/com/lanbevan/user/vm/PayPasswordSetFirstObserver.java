/*
 * Handles the result of a pay-password set request; the result payload itself is never read. While
 * the request runs, loading is shown and the subscription is held by the view model. On success it
 * toasts "设置成功", returns RESULT_OK to the caller and finishes PayPasswordSetActivity. API errors
 * become a toast, and completion hides loading.
 */
package com.lanbevan.user.vm;

import android.app.Activity;

import com.lanbevan.user.ui.activity.PayPasswordSetActivity;

import io.reactivex.disposables.Disposable;

import exception.ApiException;

import observer.ApiObserver;

import app.api.result.DeleteCommentResult;

import toast.ToastUtils2;

public final class PayPasswordSetFirstObserver extends ApiObserver<DeleteCommentResult> {
    public final PayPasswordSetViewModel model;

    public PayPasswordSetFirstObserver(PayPasswordSetViewModel model) {
        this.model = model;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.model.showLoading();
        this.model.addDisposable(disposable);
    }

    @Override
    public void onNext(DeleteCommentResult t) {
        if (this.model.callback != null) {
            PayPasswordSetViewModel.PayPasswordSetCallback c = this.model.callback;
            // The callback is cast to PayPasswordSetActivity, so it must be that activity. With no
            // callback the success passes silently and nothing is finished.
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
