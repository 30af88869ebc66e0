package app.wallet;

import androidx.appcompat.widget.ApiServiceFactory;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;

import app.wallet.model.PayRequest;
import bill.BillQuery;
import exception.ApiException;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import redpack.GroupRedPackRequest;

/**
 * The wallet calls that several screens share. Each runs on io and reports on the main thread.
 */
public final class WalletRequests {

    /** Code of the "balance too small" refusal made before an order is sent. */
    public static final int NOT_ENOUGH_BALANCE = 4001;

    private WalletRequests() {
    }

    public static WalletApi api() {
        return ApiServiceFactory.create(WalletApi.class);
    }

    public static ApiException notEnoughBalance() {
        return new ApiException(NOT_ENOUGH_BALANCE, "余额不足");
    }

    /** Pays an order with the pay password; the observer gets the unwrapped (empty) result. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void pay(PayRequest request, Observer observer) {
        api().pay(request)
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** The balance in cents. */
    public static void queryBalance(Observer<Long> observer) {
        api().getBalance()
                .compose(HttpResultTransformer.handle_result())
                .map(new BalanceValueExtractor())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** One page of bills, as the unwrapped result. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void queryBills(BillQuery query, Observer observer) {
        api().getBills(query)
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Creates a group red packet order once the balance covers it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sendGroupRedPackWithBalanceCheck(GroupRedPackRequest request, Observer observer) {
        WalletApi api = api();
        api.getBalance()
                .compose(HttpResultTransformer.handle_result())
                .map(new BalanceValueExtractor())
                .flatMap(balance -> balance < request.getMoney()
                        ? io.reactivex.Observable.error(notEnoughBalance())
                        : api.sendGroupRedPack(request).compose(HttpResultTransformer.handleResult()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
