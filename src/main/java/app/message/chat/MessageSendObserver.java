/*
 * RxJava API observer for sending a message through a MessageViewModel. On subscribe it registers
 * the subscription and shows loading. A result shows a fixed text through showError and hides
 * loading, an API error shows a toast, and completion also hides loading.
 */
package app.message.chat;

import observer.ApiObserver;
import com.lanbevan.message.vm.MessageViewModel;
import exception.ApiException;

public final class MessageSendObserver extends ApiObserver {

    public final MessageViewModel viewModel;

    public MessageSendObserver(MessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Object o) {
        viewModel.showError("发送成功");
        viewModel.hideLoading();
    }

    @Override
    public void onApiError(ApiException e) {
        viewModel.showToast(e.getDisplayMessage());
    }

    @Override
    public void onApiComplete() {
        viewModel.hideLoading();

    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        viewModel.addDisposable(d);
        viewModel.showLoading();
    }
}
