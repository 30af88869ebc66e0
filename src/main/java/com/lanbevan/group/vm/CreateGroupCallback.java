/*
 * Observes the completable group-creation call for CreateGroupViewModel. Subscribing registers the
 * disposable and shows loading. Completion shows a fixed message, hides loading and, if a callback
 * is attached, hides the keyboard and finishes the creating activity. Failure hides loading after
 * toasting the display message of any ApiException.
 */
package com.lanbevan.group.vm;

import com.lanbevan.group.ui.CreateGroupActivity;
import com.selmetix.kit.utils.KeyboardUtil;

import exception.ApiException;

import io.reactivex.CompletableObserver;

import io.reactivex.disposables.Disposable;

public final class CreateGroupCallback implements CompletableObserver {
    public final CreateGroupViewModel viewModel;

    public CreateGroupCallback(CreateGroupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onComplete() {
        viewModel.showError("创建成功");
        viewModel.hideLoading();
        if (viewModel.callback != null) {
            // The cast requires the view model's callback to be a CreateGroupActivity; any other
            // type would throw ClassCastException here.
            CreateGroupActivity activity = (CreateGroupActivity) viewModel.callback;
            KeyboardUtil.hideKeyboard(activity);
            activity.finish();
        }
    }

    public final void onError(Throwable e) {
        if (e instanceof ApiException) {
            this.viewModel.showToast(((ApiException) e).getDisplayMessage());
        }
        this.viewModel.hideLoading();
    }

    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
        this.viewModel.showLoading();
    }
}
