/*
 * Backs the transfer screen. The transfer listener converts the typed amount to hundredths and
 * rejects values below zero or above 5000000. It then builds a TransferRequest for toUserId with
 * the comment and fetches the balance. The balance value goes to TransferRequestHandler, which is
 * given the request and the API to continue the chain. The outcome reaches a
 * TransferResultObserver on the main thread, together with the converted amount.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.utils.KeyboardUtil;

import java.math.BigDecimal;

import io.reactivex.android.schedulers.AndroidSchedulers;


import io.reactivex.Observable;

import schedulers.RxSchedulers;

import app.wallet.BalanceValueExtractor;
import app.wallet.TransferRequestHandler;
import app.wallet.WalletApi;

import walletrequest.TransferRequest;

public class UserTransferViewModel extends BaseViewModel {

    public UserTransferViewModel(Application application) {
        super(application);
    }

    //金额
    public final ObservableField<String> amount = new ObservableField<>("");
    //转账备注
    public final ObservableField<String> comment = new ObservableField<>("");
    //转给谁
    public final ObservableField<FriendExtra> toFriend = new ObservableField<>();
    public long toUserId;
    public TransferCallback callback;

    public interface TransferCallback {

    }


    //确认转账
    public final View.OnClickListener transferClickListener = view -> {
        String sMoney = amount.get();
        // An empty amount returns silently, before the keyboard is hidden and without a toast.
        if(TextUtils.isEmpty(sMoney)){
            return;
        }
        KeyboardUtil.hideKeyboard(view);
        // For example, "12.345" times 100 is 1234.5, and longValue truncates it to 1234. A
        // non-numeric string throws from the BigDecimal constructor.
        BigDecimal money = new BigDecimal(sMoney).multiply(new BigDecimal("100"));
        long realMoney = money.longValue();

        // Zero passes this check and is sent.
        if(realMoney < 0){
            showToast("请输入正确的金额");
            return;
        }
        //单次最大转账限额
        if(realMoney > 5000000){
            showToast("单次转账最大限制金额五万");
            return;
        }

        TransferRequest request = new TransferRequest();
        request.setMoney(realMoney);
        request.setToUserId(toUserId);
        request.setComment(comment.get());
        TransferResultObserver observer = new TransferResultObserver(this,realMoney);
        WalletApi api = ApiServiceFactory.create(WalletApi.class);
        // The balance is fetched first. The transfer itself starts only inside the flatMap, after
        // the balance value is extracted.
        Observable balance = api.getBalance()
                .compose(HttpResultTransformer.handle_result());
        balance.map(new BalanceValueExtractor())
                .flatMap(new TransferRequestHandler(request,api))
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    };
}
