/*
 * Click handler that starts a withdrawal: it takes the view model from the given
 * WithdrawalItemViewModel, casts it to UserWithdrawalMoneyViewModel and calls submitWithdrawal.
 */
package app.user.binding;

import android.view.View;

import com.lanbevan.user.vm.UserWithdrawalMoneyViewModel;

public final class WithdrawClickListener implements View.OnClickListener {

    public final WithdrawalItemViewModel listener;

    public WithdrawClickListener(WithdrawalItemViewModel listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the item's view model to be a UserWithdrawalMoneyViewModel; any other
        // type throws ClassCastException.
        UserWithdrawalMoneyViewModel viewModel = (UserWithdrawalMoneyViewModel) listener.viewModel;
        viewModel.submitWithdrawal();
    }

}
