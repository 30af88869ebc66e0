/*
 * Reports the result of a favorite action on the group message view model. Completion shows a
 * fixed success text through showError. An ApiException shows its display message as a toast. Any
 * other error is dropped silently.
 */
package app.message.chat;

import com.lanbevan.message.vm.GMessageViewModel;

import exception.ApiException;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class FavoriteObserver implements CompletableObserver {
    public final GMessageViewModel viewModel;

    public FavoriteObserver(GMessageViewModel gMessageViewModel) {
        this.viewModel = gMessageViewModel;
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
