/*
 * Removes one moment item from the main list once the delete call returns a result, then scrolls
 * to the top. On failure the item stays in the list. An API error shows its display message as a
 * toast.
 */
package com.lanbevan.moment.vm;

import app.databinding.MomentMainBinding;

import com.lanbevan.moment.MomentMainActivity;

import app.moment.item.MomentMainItem;
import app.api.result.DeleteCommentResult;
import exception.ApiException;
import log.Logger;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MomentDeleteObserver implements Observer<DeleteCommentResult<String>> {

    public final MomentMainViewModel viewModel;
    public final MomentMainItem moment;

    public MomentDeleteObserver(MomentMainViewModel viewModel, MomentMainItem moment) {
        this.viewModel = viewModel;
        this.moment = moment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(DeleteCommentResult<String> deleteCommentResult) {
        // Removal targets the item given at construction; if it is no longer in the list, nothing
        // is removed and the scroll still runs.
        viewModel.moments.remove(moment);
        MomentMainViewModel.Callback callback = viewModel.callback;
        if (callback != null) {
            ((MomentMainBinding) ((MomentMainActivity) callback).binding).recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            String error = ((ApiException) e).getDisplayMessage();
            viewModel.showToast(error);
        }
        // Every error is logged, including errors that are not API errors and so get no toast.
        Logger.error(e);
    }

    @Override
    public void onComplete() {

    }
}
