/*
 * Reports the result of a completable friend group operation. Completion shows a fixed success
 * text through showError, an ApiException is toasted with its display message, and other errors
 * are dropped.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableObserver;
import exception.ApiException;

import com.lanbevan.user.vm.FriendGroupViewModel;

public final class FriendGroupOperationObserver implements CompletableObserver {
    public final FriendGroupViewModel viewModel;

    @Override
    public void onComplete() {
        this.viewModel.showError("操作成功");
    }

    public FriendGroupOperationObserver(FriendGroupViewModel friendGroupViewModel) {
        this.viewModel = friendGroupViewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }

    @Override
    public void onError(Throwable th) {
        // Any throwable other than ApiException ends silently, leaving the screen as it was.
        if (th instanceof ApiException) {
            this.viewModel.showToast(((ApiException) th).getDisplayMessage());
        }
    }
}
