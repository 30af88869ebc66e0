/*
 * Reports the result of a completable friend group creation. Success shows a fixed text through
 * showError, an ApiException is toasted with its display message, and other errors are dropped.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableObserver;
import exception.ApiException;

import com.lanbevan.user.vm.FriendGroupViewModel;

public final class FriendGroupCreateObserver implements CompletableObserver {
    public final FriendGroupViewModel viewModel;

    @Override
    public void onComplete() {
        this.viewModel.showError("创建成功");
    }

    public FriendGroupCreateObserver(FriendGroupViewModel friendGroupViewModel) {
        this.viewModel = friendGroupViewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }

    @Override
    public void onError(Throwable th) {
        // Only ApiException carries a display message here; any other throwable ends with no
        // feedback to the user.
        if (th instanceof ApiException) {
            this.viewModel.showToast(((ApiException) th).getDisplayMessage());
        }
    }
}
