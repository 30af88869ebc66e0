/*
 * Click handler for a withdrawal field row that asks the owning withdrawal view model to submit
 * the withdrawal.
 */
package app.user.binding;

import android.view.View;

import com.lanbevan.user.vm.UserWithdrawalMoneyViewModel;

public final class WithdrawAllClickListener implements View.OnClickListener {
    /**
     * The click casts this row's viewModel to UserWithdrawalMoneyViewModel, so the row must have
     * been created with that type.
     */
    public final WithdrawalItemViewModel item;

    public WithdrawAllClickListener(WithdrawalItemViewModel withdrawalItemViewModel) {
        this.item = withdrawalItemViewModel;
    }

    @Override
    public void onClick(View view) {
        ((UserWithdrawalMoneyViewModel) this.item.viewModel).submitWithdrawal();
    }
}
