/*
 * Reports a message send on the message view model, showing a loading indicator from the moment of
 * subscription. onNext and onApiComplete both hide it, so it is cleared whichever one arrives.
 * onApiError only shows the server's display message as a toast and does not hide it itself.
 */
package app.message.chat;

import com.lanbevan.message.vm.MessageViewModel;

import exception.ApiException;
import io.reactivex.disposables.Disposable;
import observer.ApiObserver;

public final class SendResultObserver extends ApiObserver<String> {
    public final MessageViewModel viewModel;

    public SendResultObserver(MessageViewModel messageViewModel) {
        this.viewModel = messageViewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
        this.viewModel.showLoading();
    }

    @Override
    public final void onNext(String s) {
        this.viewModel.showError("发送成功");
        this.viewModel.hideLoading();
    }

    @Override
    public final void onApiError(ApiException e) {
        this.viewModel.showToast(e.getDisplayMessage());
    }

    @Override
    public final void onApiComplete() {
        this.viewModel.hideLoading();
    }
}
