/*
 * Loads withdrawal settings and builds the rows of the withdrawal screen: one field row per entry
 * in the settings' config list, in order, followed by one balance row that starts the balance
 * query. Subscribing registers the disposable and shows loading, onApiComplete hides it, and API
 * errors are toasted.
 */
package app.user.binding;

import app.api.result.DeleteCommentResult;

import io.reactivex.disposables.Disposable;
import observer.ApiObserver;
import exception.ApiException;
import app.wallet2.CashWithdrawalSettings;
import app.chat.ApiResponse;

import com.lanbevan.user.vm.UserWithdrawalMoneyViewModel;

public final class WithdrawalConfigObserver extends ApiObserver<DeleteCommentResult<CashWithdrawalSettings>> {
    public final UserWithdrawalMoneyViewModel viewModel;

    @Override
    public void onApiComplete() {
        this.viewModel.hideLoading();
    }

    @Override
    public void onApiError(ApiException apiException) {
        this.viewModel.showToast(apiException.getDisplayMessage());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
        this.viewModel.showLoading();
    }

    public WithdrawalConfigObserver(UserWithdrawalMoneyViewModel userWithdrawalMoneyViewModel) {
        this.viewModel = userWithdrawalMoneyViewModel;
    }

    @Override
    public void onNext(DeleteCommentResult<CashWithdrawalSettings> response) {
        CashWithdrawalSettings withdrawalConfig = response.get();
        for (CashWithdrawalSettings.FieldInfo fieldInfo : withdrawalConfig.getCashWithdrawalConfigs()) {
            UserWithdrawalMoneyViewModel userWithdrawalMoneyViewModel = this.viewModel;
            userWithdrawalMoneyViewModel.items.add(new WithdrawalItemViewModel(userWithdrawalMoneyViewModel, fieldInfo, withdrawalConfig));
        }
        UserWithdrawalMoneyViewModel userWithdrawalMoneyViewModel2 = this.viewModel;
        // The balance row is appended after the field rows of the same response. Items are not
        // cleared first, so a second response would append a new set of rows.
        userWithdrawalMoneyViewModel2.items.add(new WithdrawalItemViewModel(userWithdrawalMoneyViewModel2, withdrawalConfig));
    }
}
