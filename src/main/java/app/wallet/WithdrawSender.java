package app.wallet;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import payment.PaymentResponse;
import walletrequest.WithdrawalRequest;

/**
 * Sent after the balance is known: creates the withdrawal order on the server.
 */
public final class WithdrawSender implements Function<Long, ObservableSource<PaymentResponse>> {
    public final WithdrawalRequest request;
    public final WalletApi api;

    public WithdrawSender(WithdrawalRequest request, WalletApi api) {
        this.request = request;
        this.api = api;
    }

    @Override
    public ObservableSource<PaymentResponse> apply(Long balance) {
        if (balance < request.getMoney()) {
            return Observable.error(WalletRequests.notEnoughBalance());
        }
        return api.withdraw(request).compose(HttpResultTransformer.<PaymentResponse>handleResult());
    }
}
