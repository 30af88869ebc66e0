/*
 * Observer that only registers its subscription with the group message view model, so the work is
 * disposed with it. Emitted values, errors and completion are all ignored.
 */
package app.message.chat;

import com.lanbevan.message.vm.GMessageViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class StringResultObserver implements Observer {
    public final GMessageViewModel viewModel;

    public StringResultObserver(GMessageViewModel gMessageViewModel) {
        this.viewModel = gMessageViewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
    }

    @Override
    public final void onNext(Object obj) {
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }
}
