/*
 * Appends a page of moments after those already shown and scrolls to the first row. The view
 * model's constructor uses this observer for the initial load. Errors and completion are ignored.
 */
package com.lanbevan.moment.vm;

import app.databinding.MomentMainBinding;

import com.lanbevan.moment.MomentMainActivity;

import java.util.List;

import moment.model.Moment;
import app.moment.item.MomentMainItem;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MomentLoadMoreObserver implements Observer<List<Moment>> {
    public final MomentMainViewModel viewModel;

    public MomentLoadMoreObserver(MomentMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(List<Moment> momentList) {
        for (Moment moment : momentList) {
            // Appending keeps earlier items in place; an empty page adds nothing but still
            // scrolls.
            viewModel.moments.add(new MomentMainItem(viewModel, moment));
        }
        MomentMainViewModel.Callback callback = viewModel.callback;
        if (callback != null) {
            ((MomentMainBinding) ((MomentMainActivity) callback).binding).recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
