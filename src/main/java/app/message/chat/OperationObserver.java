/*
 * Reports a group operation on the group message view model. Each emitted value shows a fixed
 * success text through showError, whatever the value is. An ApiException becomes a toast with its
 * display message. Any other error is only printed to the stack trace.
 */
package app.message.chat;

import com.lanbevan.message.vm.GMessageViewModel;

import exception.ApiException;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class OperationObserver implements Observer {
    public final GMessageViewModel viewModel;

    public OperationObserver(GMessageViewModel gMessageViewModel) {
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
        if (throwable instanceof ApiException) {
            this.viewModel.showToast(((ApiException) throwable).getDisplayMessage());
        } else {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void onComplete() {
    }
}
