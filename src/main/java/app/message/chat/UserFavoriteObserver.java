/*
 * Reports a favorite action in a one-to-one chat. Completion shows a fixed success text through
 * showError. An ApiException shows its display message as a toast. Errors of any other type are
 * ignored. The constructor takes a UserMessageViewModel but stores it as the base
 * MessageViewModel.
 */
package app.message.chat;

import com.lanbevan.message.vm.MessageViewModel;
import com.lanbevan.message.vm.UserMessageViewModel;

import exception.ApiException;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class UserFavoriteObserver implements CompletableObserver {
    public final MessageViewModel viewModel;

    public UserFavoriteObserver(UserMessageViewModel userMessageViewModel) {
        this.viewModel = userMessageViewModel;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.viewModel.addDisposable(d);
    }

    @Override
    public final void onComplete() {
        this.viewModel.showError("收藏成功");
    }

    @Override
    public final void onError(Throwable e) {
        if (e instanceof ApiException) {
            this.viewModel.showToast(((ApiException) e).getDisplayMessage());
        }
    }
}
