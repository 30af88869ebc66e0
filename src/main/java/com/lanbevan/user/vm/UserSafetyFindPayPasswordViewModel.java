/*
 * Backs a screen that submits the entered pay password for checking. The confirm listener puts
 * password into a PasswordRequest and calls WalletApi.checkPassword. The HTTP result is unwrapped
 * and mapped through PaymentResultMapper, with network work on the io scheduler. The result is
 * delivered on the main thread to a FindPayPasswordObserver, which also receives this view model
 * and the request.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;


import io.reactivex.Observable;

import schedulers.RxSchedulers;

import app.wallet.PaymentResultMapper;
import app.wallet.WalletApi;

import walletrequest.PasswordRequest;

public class UserSafetyFindPayPasswordViewModel extends BaseViewModel {

    public UserSafetyFindPayPasswordViewModel(Application application) {
        super(application);
    }

    //设置密码
    public final ObservableField<String> password = new ObservableField<>();
    //正在提交
    public final ObservableBoolean submitting = new ObservableBoolean(false);
    /**
     * The interface declares no methods. It only types the object stored here.
     */
    public FindPayPasswordCallback callback;
    public interface FindPayPasswordCallback{}

    public final View.OnClickListener confirmClickListener = view -> {
        PasswordRequest r = new PasswordRequest();
        // The field has no initial value, so this is null until something is typed.
        r.setPassword(password.get());
        FindPayPasswordObserver observer = new FindPayPasswordObserver(this,r);
        Observable result = ApiServiceFactory.create(WalletApi.class).checkPassword(r)
                .compose(HttpResultTransformer.handle_result());
        // The mapping runs inside the subscription, so it happens on the io scheduler before
        // results switch to the main thread.
        result.map(new PaymentResultMapper())
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    };
}
