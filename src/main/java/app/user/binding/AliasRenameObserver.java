/*
 * Reports the outcome of an alias change to its view model. Each emitted record shows a fixed
 * success text through showError, an ApiException shows its display message as a toast, and any
 * other error is dropped.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import exception.ApiException;

import com.lanbevan.user.vm.UserProfileSettingAliasGroupViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

public final class AliasRenameObserver implements Observer<FriendExtra> {
    public final UserProfileSettingAliasGroupViewModel viewModel;

    public AliasRenameObserver(UserProfileSettingAliasGroupViewModel userProfileSettingAliasGroupViewModel) {
        this.viewModel = userProfileSettingAliasGroupViewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }

    @Override
    public void onNext(FriendExtra friendExtra) {
        // The emitted record itself is not read; only its arrival matters.
        this.viewModel.showError("修改成功");
    }

    @Override
    public void onError(Throwable th) {
        if (th instanceof ApiException) {
            this.viewModel.showToast(((ApiException) th).getDisplayMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
