/*
 * Password-entry handler that submits a withdrawal. When the password is complete, it builds a
 * PayRequest from that password and the transaction id passed in at construction, then sends it
 * through WalletRequests.pay with an observer bound to the withdrawal view model.
 */
package app.ui.listener;

import app.user.binding.WithdrawSubmitObserver;
import app.wallet.WalletRequests;
import app.wallet.model.PayRequest;

import com.lanbevan.user.ui.activity.UserWithdrawalMoneyActivity;
import com.lanbevan.user.vm.UserWithdrawalMoneyViewModel;
import com.selmetix.kit.ui.widget.password.KitBasePasswordInputView;

public final class WithdrawalPasswordListener implements KitBasePasswordInputView.PasswordInputListener {
    public final UserWithdrawalMoneyActivity activity;
    public final String transactionId;

    /**
     * The transaction id is fixed for the life of this listener.
     */
    public WithdrawalPasswordListener(UserWithdrawalMoneyActivity activity, String transactionId) {
        this.activity = activity;
        this.transactionId = transactionId;
    }

    @Override
    public final void onComplete(String content) {
        UserWithdrawalMoneyActivity userWithdrawalMoneyActivity = activity;
        int i = UserWithdrawalMoneyActivity.defaultIndex;
        UserWithdrawalMoneyViewModel userWithdrawalMoneyViewModel = (UserWithdrawalMoneyViewModel) userWithdrawalMoneyActivity.viewModel;
        // A null view model throws NullPointerException here, so no payment call is made.
        userWithdrawalMoneyViewModel.getClass();

        PayRequest request = new PayRequest();
        request.setPaymentPassword(content);
        request.setTransactionId(transactionId);
        // The same pay call serves red packs and transfers; only the observer given here decides
        // what happens to the withdrawal screen afterwards.
        WalletRequests.pay(request, new WithdrawSubmitObserver(userWithdrawalMoneyViewModel));


    }
}
