package app.wallet;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import payment.PaymentResponse;
import walletrequest.TransferRequest;

/**
 * Sent after the balance is known: creates the transfer order on the server. The balance is only
 * used to fail early when it is smaller than the amount.
 */
public final class TransferRequestHandler implements Function<Long, ObservableSource<PaymentResponse>> {
    public final TransferRequest request;
    public final WalletApi api;

    public TransferRequestHandler(TransferRequest request, WalletApi api) {
        this.request = request;
        this.api = api;
    }

    @Override
    public ObservableSource<PaymentResponse> apply(Long balance) {
        if (balance < request.getMoney()) {
            return Observable.error(WalletRequests.notEnoughBalance());
        }
        return api.transfer(request).compose(HttpResultTransformer.<PaymentResponse>handleResult());
    }
}
