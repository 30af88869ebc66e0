/*
 * Reports the result of a completable friend group rename. Completion shows a fixed success text
 * through showError, an ApiException is toasted with its display message, and other errors are
 * dropped.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableObserver;
import exception.ApiException;

import com.lanbevan.user.vm.FriendGroupViewModel;

public final class FriendGroupRenameObserver implements CompletableObserver {
    public final FriendGroupViewModel viewModel;

    @Override
    public void onComplete() {
        this.viewModel.showError("修改成功");
    }

    public FriendGroupRenameObserver(FriendGroupViewModel friendGroupViewModel) {
        this.viewModel = friendGroupViewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }

    @Override
    public void onError(Throwable th) {
        // Any throwable other than ApiException produces no message, so the user sees nothing in
        // that case.
        if (th instanceof ApiException) {
            this.viewModel.showToast(((ApiException) th).getDisplayMessage());
        }
    }
}
