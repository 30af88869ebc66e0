/*
 * Turns one page of bill results into the bill tab's list rows. Each BillInfo in the page content
 * becomes a BillTabItemViewModel tied to the view model. The model's items are then replaced as a
 * whole. No loading indicator is used here; the fragment's pull-to-refresh spinner is the only
 * progress shown.
 */
package com.lanbevan.user.vm;

import app.wallet2.BillListResult;

import app.user.binding.BillTabItemViewModel;

import com.lanbevan.user.ui.fragment.UserBillTabFragment;

import app.databinding.UserBillTabBinding;

import io.reactivex.disposables.Disposable;

import exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import observer.ApiObserver;

import app.api.result.DeleteCommentResult;

public final class UserBillTabObserver extends ApiObserver<DeleteCommentResult<BillListResult>> {
    public final UserBillTabViewModel model;
    public UserBillTabObserver(UserBillTabViewModel m){
        this.model = m;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.model.addDisposable(disposable);
    }

    @Override
    public void onNext(DeleteCommentResult<BillListResult> t) {
        BillListResult page = t.get();
        List<BillListResult.BillInfo> billList = page.getContent();
        // Rows are built in a separate list first, so the observable items list changes in two
        // steps instead of once per bill. An empty page content leaves the list empty.
        List<BillTabItemViewModel> items = new ArrayList<>();
        for(BillListResult.BillInfo bill:billList){
            items.add(new BillTabItemViewModel(this.model,bill));
        }
        this.model.items.clear();
        this.model.items.addAll(items);
        if(this.model.callback != null) {
            UserBillTabViewModel.UserBillTabCallback cb = this.model.callback;
            UserBillTabFragment bf;
            // The callback must be the UserBillTabFragment. Its binding field is cast to
            // UserBillTabBinding to reach refreshLayout.
            bf = (UserBillTabFragment) cb;
            UserBillTabBinding bb = (UserBillTabBinding) bf.binding;
            // The spinner is stopped here on success and in onApiError on failure.
            bb.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onApiError(ApiException e) {
        this.model.showToast(e.getDisplayMessage());
        if(this.model.callback != null) {
            // The same fragment and binding casts as in onNext apply here. The current items are
            // left untouched when the request fails.
            UserBillTabBinding bb = (UserBillTabBinding) ((UserBillTabFragment) this.model.callback).binding;
            bb.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onApiComplete() {
    }
}
