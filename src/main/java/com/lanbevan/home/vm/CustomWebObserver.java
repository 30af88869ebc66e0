/*
 * Takes the page URL from the server result and hands it to the custom web fragment through the
 * view model's host. It drops the URL when there is no host or the URL is null or empty, and
 * passes an error's message to showError.
 */
package com.lanbevan.home.vm;

import android.text.TextUtils;

import app.api.result.DeleteCommentResult;

import com.lanbevan.home.ui.fragment.CustomWebFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads the custom web tab's page once the server has named it.
 */
public final class CustomWebObserver implements Observer<DeleteCommentResult<String>> {

    public final CustomWebViewModel viewModel;

    public CustomWebObserver(CustomWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(DeleteCommentResult<String> result) {
        String url = result.getIncludeNull();
        // Without a host there is nowhere to load the page; past this check the host is cast to
        // CustomWebFragment.
        if (viewModel.host == null || TextUtils.isEmpty(url)) {
            return;
        }
        ((CustomWebFragment) viewModel.host).loadUrl2(url);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.showError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
