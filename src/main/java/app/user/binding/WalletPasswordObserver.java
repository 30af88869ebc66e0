package app.user.binding;

import com.lanbevan.user.vm.UserWalletViewModel;

import exception.ApiException;
import observer.ApiObserver;
import result.DeleteCommentResult;

/**
 * Checks whether a wallet password exists; if it does not, opens the set-password screen with type
 * 1 and closes the wallet.
 */
public final class WalletPasswordObserver extends ApiObserver {

    public final UserWalletViewModel viewModel;

    public WalletPasswordObserver(UserWalletViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(ti.c_2 d) {
        viewModel.showLoading();
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object o) {
        Boolean aBoolean = (Boolean) (((DeleteCommentResult) o).get());
        if (!aBoolean) {
            r.a_2.b();
            r.a_2.a("/user/wallet/password/set").withInt("type", 1).navigation();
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
