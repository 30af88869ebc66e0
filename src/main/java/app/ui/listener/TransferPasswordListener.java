/*
 * Password-entry handler for a transfer. When the password is complete, it builds a PayRequest
 * from that password and the transaction id given at construction, then sends it through
 * WalletRequests.pay with an observer bound to the transfer view model.
 */
package app.ui.listener;

import app.user.binding.TransferPayObserver;
import app.wallet.WalletRequests;
import app.wallet.model.PayRequest;

import com.lanbevan.user.ui.activity.UserTransferActivity;
import com.lanbevan.user.vm.UserTransferViewModel;
import com.selmetix.kit.ui.widget.password.KitBasePasswordInputView;

public final class TransferPasswordListener  implements KitBasePasswordInputView.PasswordInputListener {
    public final UserTransferActivity activity;
    public final String transactionId;

    /**
     * The id is final, so paying a different transaction needs a new listener.
     */
    public TransferPasswordListener(UserTransferActivity activity,String transactionId) {
        this.activity = activity;
        this.transactionId = transactionId;
    }

    @Override
    public final void onComplete(String temp) {
        UserTransferActivity userTransferActivity = activity;
        int i = UserTransferActivity.DEFAULT_VALUE;
        UserTransferViewModel userTransferViewModel = (UserTransferViewModel) userTransferActivity.viewModel;
        // A null view model throws NullPointerException here, before the request is built.
        userTransferViewModel.getClass();

        PayRequest request = new PayRequest();
        request.setPaymentPassword(temp);
        request.setTransactionId(transactionId);
        WalletRequests.pay(request,new TransferPayObserver(userTransferViewModel));
    }
}
