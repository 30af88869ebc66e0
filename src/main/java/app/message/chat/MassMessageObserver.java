/*
 * Passes each VideoContent emitted by an Observable to MassMessageViewModel.sendMessage and
 * registers the subscription's Disposable with the same view model; completion and errors are
 * ignored.
 */
package app.message.chat;

import app.message.VideoContent;
import com.lanbevan.message.vm.MassMessageViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public final class MassMessageObserver implements Observer {
    public final MassMessageViewModel viewModel;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
    }

    public MassMessageObserver(MassMessageViewModel massMessageViewModel) {
        this.viewModel = massMessageViewModel;
    }

    @Override
    public final void onNext(Object obj) {
        // The raw Observer receives Object, so an item that is not a VideoContent throws
        // ClassCastException here.
        this.viewModel.sendMessage((VideoContent) obj);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }
}
