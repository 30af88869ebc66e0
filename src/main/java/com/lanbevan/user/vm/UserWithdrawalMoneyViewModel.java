/*
 * Backs the withdrawal form, whose rows come from the server. The constructor creates the rows
 * list and its binder, then at once requests the withdrawal config for a WithdrawalConfigObserver.
 * submitWithdrawal turns the type 2 row into the money amount and each type 1 row into a JSON
 * comment entry. It fetches the balance and passes its value to WithdrawSender with the request.
 * The PaymentResponse then opens the pay-password dialog on the activity.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;

import app.ui.listener.WithdrawalPasswordListener;

import androidx.databinding.ObservableArrayList;

import app.user.binding.WithdrawalConfigObserver;
import app.user.binding.WithdrawalItemViewModel;

import com.google.gson.Gson;
import com.lanbevan.user.ui.activity.UserWithdrawalMoneyActivity;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import ui.paydialog.PayPasswordDialog;

import io.reactivex.disposables.Disposable;

import exception.ApiException;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import observer.ApiObserver;


import payment.PaymentResponse;

import io.reactivex.Observable;

import schedulers.RxSchedulers;

import app.wallet.BalanceValueExtractor;
import app.wallet.WalletApi;
import app.wallet.WithdrawSender;

import walletrequest.WithdrawalRequest;

public class UserWithdrawalMoneyViewModel extends BaseViewModel {

    /**
     * Form rows. viewType 1 rows are extra config fields and viewType 2 is the amount row;
     * WithdrawalItemBinder picks a layout per type.
     */
    public final ObservableArrayList<WithdrawalItemViewModel> items;
    public final WithdrawalItemBinder itemBinder;
    public UserWithdrawalMoneyViewModel(Application application) {
        super(application);
        items = new ObservableArrayList<>();
        itemBinder = new WithdrawalItemBinder();
        //获取配置信息
        WithdrawalConfigObserver observer = new WithdrawalConfigObserver(this);
        ApiServiceFactory.create(WalletApi.class)
                .getCashWithdrawalConfig()
                .compose(HttpResultTransformer.handle_result())
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public interface WithdrawalCallback {

    }
    /**
     * onNext casts this to UserWithdrawalMoneyActivity, so it must be that activity for the dialog
     * to appear. With no callback the response is ignored.
     */
    public WithdrawalCallback callback;

    //提交提现申请
    public void submitWithdrawal(){
        WithdrawalRequest request = new WithdrawalRequest();
        // Keys are each extra row's config field as a string and values are the row's text. When
        // two rows share a field, the later row replaces the earlier one.
        Map<String,Object> comment = new HashMap<>();
        for(WithdrawalItemViewModel vm:items){
            if(vm.viewType == 2){
                //提现金额
                String sMoney = vm.content.get();
                if(sMoney == null || sMoney.trim().isEmpty()){
                    return;
                }
                // Yuan to cents, e.g. "100.5" gives 10050. An empty amount stops the submission;
                // a non-numeric amount throws here. If there is more than one type 2 row, the
                // last one wins.
                BigDecimal money = new BigDecimal(sMoney).multiply(new BigDecimal("100"));
                request.setMoney(money.longValue());
            }else if(vm.viewType == 1){
                //额外的配置信息
                comment.put(String.valueOf(vm.selectedConfig.get().getField()),vm.content.get());
            }
        }
        Gson gson = new Gson();
        // The map goes out as a JSON object string. With no type 1 rows that is {}.
        request.setComment(gson.toJson(comment));

        //请求网络
        ApiObserver<PaymentResponse> observer = new ApiObserver<PaymentResponse>(){
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
                showLoading();
            }

            @Override
            public void onNext(PaymentResponse p) {
                if(callback != null){
                    UserWithdrawalMoneyActivity activity = (UserWithdrawalMoneyActivity) callback;
                    PayPasswordDialog.showPayPasswordDialog(
                              activity,
                              request.getMoney(),
                              p.getMoney(),
                              new WithdrawalPasswordListener(activity,p.getTransactionId()));
                }
            }

            @Override
            public void onApiError(ApiException e) {
               showToast(e.getDisplayMessage());
            }

            @Override
            public void onApiComplete() {
                hideLoading();
            }
        };
        WalletApi api = ApiServiceFactory.create(WalletApi.class);
        Observable balance = api.getBalance()
                .compose(HttpResultTransformer.handle_result());
        // As in the transfer flow, the balance is fetched and its value extracted first.
        // WithdrawSender receives it along with the request and the API to send the withdrawal.
        balance.map(new BalanceValueExtractor())
                .flatMap(new WithdrawSender(request,api))
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
