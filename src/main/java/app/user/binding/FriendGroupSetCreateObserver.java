package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableObserver;
import exception.ApiException;

import com.lanbevan.user.vm.FriendGroupSetViewModel;

/**
 * Shows a success message when creating a friend group from the settings screen succeeds.
 */
public final class FriendGroupSetCreateObserver implements CompletableObserver {
    public final FriendGroupSetViewModel viewModel;

    public FriendGroupSetCreateObserver(FriendGroupSetViewModel friendGroupSetViewModel) {
        this.viewModel = friendGroupSetViewModel;
    }

    @Override
    public void onComplete() {
        // Uses showError to display what is in fact a success message.
        this.viewModel.showError("创建成功");
    }

    @Override
    public void onError(Throwable th) {
        // Non-API errors give the user no feedback.
        if (th instanceof ApiException) {
            this.viewModel.showToast(((ApiException) th).getDisplayMessage());
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }
}
