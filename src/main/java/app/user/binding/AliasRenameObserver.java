package app.user.binding;

import app.error.ApiException;

import com.lanbevan.user.vm.UserProfileSettingAliasGroupViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

/**
 * Confirms a successful alias change; the returned FriendExtra is not used.
 */
public final class AliasRenameObserver implements ri.o_2<FriendExtra> {
    public final UserProfileSettingAliasGroupViewModel viewModel;

    public AliasRenameObserver(UserProfileSettingAliasGroupViewModel userProfileSettingAliasGroupViewModel) {
        this.viewModel = userProfileSettingAliasGroupViewModel;
    }

    @Override
    public void onSubscribe(ti.c_2 disposable) {
        this.viewModel.addDisposable(disposable);
    }

    @Override
    public void onNext(FriendExtra friendExtra) {
        // Only confirms success; the screen stays open.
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
