/*
 * Reads a Boolean check result for the red pack screen. When the value is false, it opens
 * /user/wallet/password/set with type 1 from RedPackActivity for a result. A true value leads
 * nowhere. Loading, disposal and error toasts go through the view model.
 */
package com.lanbevan.user.vm;

import com.lanbevan.user.ui.activity.RedPackActivity;

import io.reactivex.disposables.Disposable;

import exception.ApiException;

import observer.ApiObserver;

import app.api.result.DeleteCommentResult;

import router.ARouterHelper;

public final class RedPackPasswordObserver extends ApiObserver<DeleteCommentResult<Boolean>> {


    public final RedPackViewModel model;
    public RedPackPasswordObserver(RedPackViewModel m){
        this.model = m;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.model.showLoading();
        this.model.addDisposable(disposable);
    }

    @Override
    public void onNext(DeleteCommentResult<Boolean> t) {
        // The value is cast and unboxed, so it must not be null. Only false continues.
        if (!(Boolean) t.getIncludeNull()) {
            if(this.model.callback != null){
                RedPackViewModel.RedPackCallback c = this.model.callback;
                // The callback must be RedPackActivity. Navigating with request code 9101 means
                // the set screen's result comes back to that activity's onActivityResult under
                // 9101.
                RedPackActivity ra = (RedPackActivity)c;
                ARouterHelper.getInstance().build("/user/wallet/password/set")
                        .withInt("type",1)
                        .navigation(ra,9101);
            }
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
