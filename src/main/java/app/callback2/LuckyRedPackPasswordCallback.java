/*
 * Receives the payment password typed for a lucky red packet and submits it together with the
 * stored transaction id through WalletRequests.pay. A LuckyRedPackPayObserver on the fragment's
 * view model receives the result.
 */
package app.callback2;

import com.lanbevan.user.ui.fragment.LuckyRedPackFragment;
import com.lanbevan.user.vm.LuckyRedPackViewModel;
import com.selmetix.kit.ui.widget.password.KitBasePasswordInputView;

import app.wallet.model.PayRequest;

import app.wallet.WalletRequests;

import app.user.binding.LuckyRedPackPayObserver;

public final class LuckyRedPackPasswordCallback implements KitBasePasswordInputView.NumberCodeCallback {
  public final LuckyRedPackFragment fragment;
  public final String transactionId;

  public LuckyRedPackPasswordCallback(LuckyRedPackFragment fragment, String transactionId) {
    this.fragment = fragment;
    this.transactionId = transactionId;
  }

  @Override
  public final void onNumberCode(String str) {
    int i = LuckyRedPackFragment.defaultIndex;
    LuckyRedPackViewModel viewModel = (LuckyRedPackViewModel) fragment.viewModel;
    String id = transactionId;

    // The password string is passed on as entered; no length or format check happens here.
    PayRequest request = new PayRequest();
    request.setPaymentPassword(str);
    request.setTransactionId(id);
    WalletRequests.pay(request, new LuckyRedPackPayObserver(viewModel));
  }
}
