/*
 * Replaces the whole moment list with a freshly loaded page and stops the pull-to-refresh spinner.
 * The spinner is also stopped on error, which leaves the previous items in place.
 */
package com.lanbevan.moment.vm;

import app.databinding.MomentMainBinding;

import com.lanbevan.moment.MomentMainActivity;

import java.util.List;

import moment.model.Moment;
import app.moment.item.MomentMainItem;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MomentRefreshObserver implements Observer<List<Moment>> {

    public final MomentMainViewModel viewModel;

    public MomentRefreshObserver(MomentMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(List<Moment> momentList) {
        // Clearing before adding makes the new page replace the list instead of extending it; an
        // empty page leaves the list empty.
        viewModel.moments.clear();
        for (Moment moment : momentList) {
            viewModel.moments.add(new MomentMainItem(viewModel, moment));
        }
        MomentMainViewModel.Callback callback = viewModel.callback;
        if (callback != null) {
            ((MomentMainBinding) ((MomentMainActivity) callback).binding).refreshLayout.setRefreshing(false);
        }
    }

    /**
     * On error the spinner is stopped so the failed refresh does not look endless.
     */
    @Override
    public void onError(Throwable e) {
        MomentMainViewModel.Callback callback = viewModel.callback;
        if (callback != null) {
            ((MomentMainBinding) ((MomentMainActivity) callback).binding).refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onComplete() {

    }
}
