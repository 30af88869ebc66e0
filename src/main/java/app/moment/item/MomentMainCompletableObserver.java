/*
 * Ties a Completable to MomentMainViewModel's loading indicator: subscribing registers the
 * Disposable and shows loading, and whichever terminal event arrives hides it.
 */
package app.moment.item;

import com.lanbevan.moment.vm.MomentMainViewModel;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Shows loading on subscribe and hides it on completion or error.
 */
public final class MomentMainCompletableObserver implements CompletableObserver {
    public final MomentMainViewModel viewModel;

    public MomentMainCompletableObserver(MomentMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
        viewModel.showLoading();
    }

    @Override
    public void onError(Throwable e) {
        // The error carries no message to the user; only the indicator is cleared.
        viewModel.hideLoading();
    }

    @Override
    public void onComplete() {
        viewModel.hideLoading();
    }
}
