/*
 * Reports the outcome of a chat room creation Completable to a ChatRoomViewModel. On success it
 * shows a fixed message, and on an ApiException it shows that exception's display message. On
 * subscribe it passes the Disposable to the view model through addDisposable.
 */
package app.message.chat;

import exception.ApiException;
import com.lanbevan.message.vm.ChatRoomViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableObserver;

public final class ChatRoomCreateObserver implements CompletableObserver {
    public final ChatRoomViewModel viewModel;

    public ChatRoomCreateObserver(ChatRoomViewModel chatRoomViewModel) {
        this.viewModel = chatRoomViewModel;
    }

    @Override
    public final void onComplete() {
        this.viewModel.showMessage("创建成功");
    }

    @Override
    public final void onError(Throwable error) {
        // Any Throwable that is not an ApiException is dropped here without reaching the view
        // model.
        if (error instanceof ApiException) {
            this.viewModel.showError(((ApiException) error).getDisplayMessage());
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }
}
