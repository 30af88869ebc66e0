/*
 * Checks a Boolean result before a red pack is sent from UserRedPackActivity. When the value is
 * false, it routes to /user/wallet/password/set with type 1 for a result; when it is true, nothing
 * happens. Loading, disposal and error toasts go through the view model.
 */
package com.lanbevan.user.vm;

import com.lanbevan.user.ui.activity.UserRedPackActivity;

import io.reactivex.disposables.Disposable;

import exception.ApiException;

import observer.ApiObserver;

import app.api.result.DeleteCommentResult;

import router.ARouterHelper;

public final class UserRedPackPasswordObserver extends ApiObserver<DeleteCommentResult<Boolean>> {


    public final UserRedPackViewModel model;
    public UserRedPackPasswordObserver(UserRedPackViewModel m){
        this.model = m;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.model.showLoading();
        this.model.addDisposable(disposable);
    }

    @Override
    public void onNext(DeleteCommentResult<Boolean> t) {
        // The cast result is unboxed, so a null value cannot be handled here. Only false proceeds
        // to navigation.
        if (!(Boolean) t.getIncludeNull()) {
            if(this.model.callback != null){
                UserRedPackViewModel.UserRedPackCallback c = this.model.callback;
                // The callback must be UserRedPackActivity. Request code 9101 is what that
                // activity's onActivityResult sees when the set-password screen returns.
                UserRedPackActivity ra = (UserRedPackActivity)c;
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
