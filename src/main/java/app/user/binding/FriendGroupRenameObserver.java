package app.user.binding;

import app.error.ApiException;

import com.lanbevan.user.vm.FriendGroupViewModel;

/**
 * Shows a success message when renaming a friend group succeeds.
 */
public final class FriendGroupRenameObserver implements ri.b_2 {
    public final FriendGroupViewModel viewModel;

    @Override
    public void onComplete() {
        this.viewModel.showError("修改成功");
    }

    public FriendGroupRenameObserver(FriendGroupViewModel friendGroupViewModel) {
        this.viewModel = friendGroupViewModel;
    }

    @Override
    public void onSubscribe(ti.c_2 disposable) {
        this.viewModel.addDisposable(disposable);
    }

    @Override
    public void onError(Throwable th) {
        // Only ApiException messages are shown; other errors give no feedback.
        if (th instanceof ApiException) {
            this.viewModel.showToast(((ApiException) th).getDisplayMessage());
        }
    }
}
