package app.wallet;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import payment.PaymentResponse;
import redpack.UserRedPackRequest;

/**
 * Sent after the balance is known: creates the one-to-one red packet order on the server.
 */
public final class UserRedPackSender implements Function<Long, ObservableSource<PaymentResponse>> {
    public final UserRedPackRequest request;
    public final WalletApi api;

    public UserRedPackSender(UserRedPackRequest request, WalletApi api) {
        this.request = request;
        this.api = api;
    }

    @Override
    public ObservableSource<PaymentResponse> apply(Long balance) {
        if (balance < request.getMoney()) {
            return Observable.error(WalletRequests.notEnoughBalance());
        }
        return api.sendUserRedPack(request).compose(HttpResultTransformer.<PaymentResponse>handleResult());
    }
}
