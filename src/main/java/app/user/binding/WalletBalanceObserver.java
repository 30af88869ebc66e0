/*
 * Copies each emitted balance, cast to Long, into the view model's balance field, and registers
 * the subscription. API errors and completion are ignored, so the previous balance stays shown.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import com.lanbevan.user.vm.UserWalletViewModel;

import exception.ApiException;
import observer.ApiObserver;

public final class WalletBalanceObserver extends ApiObserver {
    public final UserWalletViewModel viewModel;

    public WalletBalanceObserver(UserWalletViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object o) {
        Long balance = (Long) o;
        viewModel.balance.set(balance);
    }

    @Override
    public void onApiError(ApiException e) {

    }

    @Override
    public void onApiComplete() {

    }

}
