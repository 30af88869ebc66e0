/*
 * Shows loading, then unwraps the Boolean from the emitted DeleteCommentResult. When that Boolean
 * is false, it navigates to /user/wallet/password/set with type 1 and closes the current screen.
 * Loading hides on completion, and an API error shows the server's display message.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbevan.user.vm.UserWalletViewModel;

import exception.ApiException;
import observer.ApiObserver;
import app.api.result.DeleteCommentResult;

public final class WalletPasswordObserver extends ApiObserver {

    public final UserWalletViewModel viewModel;

    public WalletPasswordObserver(UserWalletViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.showLoading();
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object o) {
        Boolean aBoolean = (Boolean) (((DeleteCommentResult) o).get());
        // A true result does nothing here, so the current screen stays open.
        if (!aBoolean) {
            ARouter.getInstance().build("/user/wallet/password/set").withInt("type", 1).navigation();
            viewModel.closeScreen();
        }
    }

    @Override
    public void onApiError(ApiException e) {
        viewModel.showToast(e.getDisplayMessage());
    }

    @Override
    public void onApiComplete() {
        viewModel.hideLoading();
    }

}
