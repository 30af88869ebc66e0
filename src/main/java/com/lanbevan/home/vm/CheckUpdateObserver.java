package com.lanbevan.home.vm;

import app.api.result.DeleteCommentResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Result of the version check on the home screen. Whatever it says, the site announcement is
 * loaded next, so the two dialogs never overlap.
 */
public final class CheckUpdateObserver implements Observer<DeleteCommentResult<Object>> {

    public final HomeViewModel viewModel;

    public CheckUpdateObserver(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(DeleteCommentResult<Object> result) {
    }

    @Override
    public void onError(Throwable e) {
        viewModel.loadSitePost();
    }

    @Override
    public void onComplete() {
        viewModel.loadSitePost();
    }
}
