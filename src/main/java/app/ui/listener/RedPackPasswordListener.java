/*
 * Password-entry handler for paying a red pack. When the password is complete, it builds a
 * PayRequest from that password and the transaction id fixed at construction, then passes it to
 * WalletRequests.pay with an observer bound to the red pack view model.
 */
package app.ui.listener;

import app.user.binding.UserRedPackPayObserver;
import app.wallet.WalletRequests;
import app.wallet.model.PayRequest;

import com.lanbevan.user.ui.activity.UserRedPackActivity;
import com.lanbevan.user.vm.UserRedPackViewModel;
import com.selmetix.kit.ui.widget.password.KitBasePasswordInputView;

public final class RedPackPasswordListener implements KitBasePasswordInputView.PasswordInputListener {
    public final UserRedPackActivity activity;
    public final String transactionId;

    /**
     * One listener serves one transaction, since the id cannot change after construction.
     */
    public RedPackPasswordListener(UserRedPackActivity activity,String transactionId) {
        this.activity = activity;
        this.transactionId = transactionId;
    }

    @Override
    public final void onComplete(String temp) {

        UserRedPackActivity userRedPackActivity = activity;
        int i = UserRedPackActivity.DEFAULT_VALUE;
        UserRedPackViewModel userRedPackViewModel = (UserRedPackViewModel) userRedPackActivity.viewModel;
        // Throws NullPointerException here if the view model is null, so no request is built.
        userRedPackViewModel.getClass();

        PayRequest request = new PayRequest();
        request.setPaymentPassword(temp);
        request.setTransactionId(transactionId);

        WalletRequests.pay(request, new UserRedPackPayObserver(userRedPackViewModel));
    }
}
