/*
 * Completable observer that only hands its subscription to the group message view model, so it is
 * disposed with it. Neither completion nor error changes any state.
 */
package app.message.chat;

import com.lanbevan.message.vm.GMessageViewModel;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class GMessageSubscriber implements CompletableObserver {
    public final GMessageViewModel viewModel;

    public GMessageSubscriber(GMessageViewModel gMessageViewModel) {
        this.viewModel = gMessageViewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
