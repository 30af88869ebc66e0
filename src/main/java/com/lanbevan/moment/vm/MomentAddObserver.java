/*
 * Inserts a newly received moment at the top of the main list and scrolls back to the first row.
 * The subscription is handed to the view model, and errors and completion are ignored.
 */
package com.lanbevan.moment.vm;

import app.databinding.MomentMainBinding;

import com.lanbevan.moment.MomentMainActivity;

import moment.model.Moment;
import app.moment.item.MomentMainItem;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MomentAddObserver implements Observer<Moment> {

    public final MomentMainViewModel viewModel;

    public MomentAddObserver(MomentMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Moment moment) {
        // Index 0 places the new moment above older ones, so scrolling to position 0 brings it
        // into view.
        viewModel.moments.add(0, new MomentMainItem(viewModel, moment));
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
