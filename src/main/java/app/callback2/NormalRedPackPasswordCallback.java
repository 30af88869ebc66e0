/*
 * Receives the payment password typed for a normal red packet and submits it with the stored
 * transaction id through WalletRequests.pay. The result goes to a RedPackPayObserver built on the
 * fragment's view model.
 */
package app.callback2;

import com.lanbevan.user.ui.fragment.NormalRedPackFragment;
import com.lanbevan.user.vm.NormalRedPackViewModel;
import com.selmetix.kit.ui.widget.password.KitBasePasswordInputView;

import app.wallet.model.PayRequest;

import app.wallet.WalletRequests;

import app.user.binding.RedPackPayObserver;

public final class NormalRedPackPasswordCallback implements KitBasePasswordInputView.NumberCodeCallback {
  public final NormalRedPackFragment fragment;
  public final String transactionId;

  public NormalRedPackPasswordCallback(NormalRedPackFragment fragment, String transactionId) {
    this.fragment = fragment;
    this.transactionId = transactionId;
  }

  @Override
  public final void onNumberCode(String str) {
    int i = NormalRedPackFragment.defaultIndex;
    NormalRedPackViewModel viewModel = (NormalRedPackViewModel) fragment.viewModel;
    String id = transactionId;

    // The transaction id comes from construction time, so one callback instance always pays the
    // same transaction.
    PayRequest request = new PayRequest();
    request.setPaymentPassword(str);
    request.setTransactionId(id);
    WalletRequests.pay(request, new RedPackPayObserver(viewModel));
  }
}
