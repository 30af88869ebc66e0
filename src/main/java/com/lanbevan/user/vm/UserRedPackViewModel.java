/*
 * Sends a red packet to one user. sendClick converts the typed amount to hundredths and builds a
 * UserRedPackRequest with the comment and toUserId. It then fetches the wallet balance and
 * flatMaps it through UserRedPackSender, built with the request and the same WalletApi. The
 * outcome reaches UserRedPackObserver on the main thread, together with the amount. toUserId must
 * be set before the click.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.user.vm.UserRedPackObserver;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.utils.KeyboardUtil;

import java.math.BigDecimal;

import app.wallet.BalanceValueExtractor;
import app.wallet.UserRedPackSender;
import app.wallet.WalletApi;

import redpack.UserRedPackRequest;

public class UserRedPackViewModel extends BaseViewModel {

    public UserRedPackCallback callback;
    public long toUserId;

    public final ObservableField<String> amount = new ObservableField<>("");
    public final ObservableField<String> comment = new ObservableField<>("");
    public final ObservableField<String> hint = new ObservableField<>("");

    public final View.OnClickListener sendClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The keyboard is hidden before validation, so it closes even when the amount is
            // rejected.
            KeyboardUtil.hideKeyboard(v);
            String amountStr = amount.get();

            // The amount is changed to hundredths; for example "12.34" becomes 1234, and anything
            // finer is cut off. Empty or non-numeric text sends nothing.
            long money;
            try {
                money = new BigDecimal(amountStr).multiply(new BigDecimal("100")).longValue();
            } catch (NumberFormatException e) {
                return;
            }

            UserRedPackRequest request = new UserRedPackRequest();
            request.setComment(comment.get());
            request.setMoney(money);
            request.setToUserId(toUserId);

            WalletApi api = ApiServiceFactory.create(WalletApi.class);

            // The balance call runs first and BalanceValueExtractor maps its result. Only after
            // that does flatMap reach UserRedPackSender, so an error from the balance call skips
            // it and goes straight to the observer.
            new ObservableMap<>(api.getBalance().compose(HttpResultTransformer.handle_result()), new BalanceValueExtractor())
                    .flatMap(new UserRedPackSender(request, api))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UserRedPackObserver(UserRedPackViewModel.this, money));
        }
    };

    public UserRedPackViewModel(Application application) {
        super(application);
    }


    public interface UserRedPackCallback {
    }
}
