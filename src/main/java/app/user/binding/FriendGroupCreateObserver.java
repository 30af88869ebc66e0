package app.user.binding;

import app.error.ApiException;

import com.lanbevan.user.vm.FriendGroupViewModel;

/**
 * Shows a success message when creating a friend group from the group screen succeeds.
 */
public final class FriendGroupCreateObserver implements ri.b_2 {
    public final FriendGroupViewModel viewModel;

    @Override
    public void onComplete() {
        this.viewModel.showError("创建成功");
    }

    public FriendGroupCreateObserver(FriendGroupViewModel friendGroupViewModel) {
        this.viewModel = friendGroupViewModel;
    }

    @Override
    public void onSubscribe(ti.c_2 disposable) {
        this.viewModel.addDisposable(disposable);
    }

    @Override
    public void onError(Throwable th) {
        // Non-API failures are not shown to the user.
        if (th instanceof ApiException) {
            this.viewModel.showToast(((ApiException) th).getDisplayMessage());
        }
    }
}
