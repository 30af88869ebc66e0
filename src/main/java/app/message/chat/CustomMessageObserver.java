/*
 * Completable observer that only registers its subscription with the custom-message view model, so
 * the work is disposed with it. Completion and errors produce no visible result.
 */
package app.message.chat;

import com.lanbevan.message.vm.MessageCustomViewModel;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class CustomMessageObserver implements CompletableObserver {
    public final MessageCustomViewModel viewModel;

    public CustomMessageObserver(MessageCustomViewModel messageCustomViewModel) {
        this.viewModel = messageCustomViewModel;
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
