/*
 * Shows a fixed success text through the group message view model's showError for each emitted
 * value, whatever it is. Errors and completion are ignored, so a failed operation shows nothing.
 */
package app.message.chat;

import com.lanbevan.message.vm.GMessageViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class OperationResultObserver implements Observer {
    public final GMessageViewModel viewModel;

    public OperationResultObserver(GMessageViewModel gMessageViewModel) {
        this.viewModel = gMessageViewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
    }

    @Override
    public final void onNext(Object obj) {
        this.viewModel.showError("操作成功");
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }
}
