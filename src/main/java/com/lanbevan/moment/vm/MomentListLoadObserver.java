package com.lanbevan.moment.vm;

import com.lanbevan.moment.MomentMainActivity;

import java.util.List;

import moment.model.Moment;
import app.moment.item.MomentMainItem;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Appends a page of moments and clears the loading flag; the flag is set on subscribe and only
 * reset when a page arrives or the request fails.
 */
public final class MomentListLoadObserver implements Observer<List<Moment>> {
    public final MomentMainViewModel viewModel;

    public MomentListLoadObserver(MomentMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
        viewModel.loading.set(true);
    }

    @Override
    public void onNext(List<Moment> response) {
        // If no callback is attached when a page arrives, loading stays true.
        if (viewModel.callback != null) {
            ((MomentMainViewModel) ((MomentMainActivity) viewModel.callback).viewModel).loading.set(false);
        }
        // Items are appended after existing ones, so older pages must arrive in order.
        for (Moment moment : response) {
            viewModel.moments.add(new MomentMainItem(viewModel, moment));
        }
    }

    @Override
    public void onError(Throwable e) {
        viewModel.loading.set(false);
    }

    @Override
    public void onComplete() {
    }
}
