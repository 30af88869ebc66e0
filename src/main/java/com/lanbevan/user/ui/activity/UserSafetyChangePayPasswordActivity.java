/*
 * Pay-password change screen: each code entered in the password input is sent to the wallet API's
 * checkPassword. The response goes through the common result handling, then PaymentResultMapper
 * decides whether the password matched. A mismatch becomes an ApiException with code 500 and the
 * wrong-password message. The outcome goes to a PayPasswordVerifyCallback holding the view model
 * and the entered password, with network work on io and delivery on the main thread.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.PasswordInputBinding;
import app.wallet.PaymentResultMapper;
import app.wallet.WalletRequests;
import exception.ApiException;
import walletrequest.PasswordRequest;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.PayPasswordVerifyCallback;
import com.lanbevan.user.vm.UserSafetyChangePayPasswordViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Change the pay password: the current one is checked first (a wrong one is refused), then the
 * set-password screen (type 3) asks for the new one.
 */
@Route(path = "/user/safety/change/pay/password")
public class UserSafetyChangePayPasswordActivity extends BaseActivity
        implements UserSafetyChangePayPasswordViewModel.UserSafetyChangePayPasswordCallback {

    @Override
    public final int getLayoutId() {
        return R.layout.user_pay_activity_change_pay_password;
    }

    @Override
    public final int getVariableId() {
        return 4;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserSafetyChangePayPasswordViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((PasswordInputBinding) binding).toolbar, true);
    }

    @Override
    public void initData() {
        UserSafetyChangePayPasswordViewModel vm = (UserSafetyChangePayPasswordViewModel) viewModel;
        // The callback is assigned before the input listener is installed, so it is in place
        // before any code can be entered.
        vm.callback = this;
        ((PasswordInputBinding) binding).passwordInput.setNumberCodeCallback(password -> {
            PasswordRequest request = new PasswordRequest();
            request.setPassword(password);
            WalletRequests.api().checkPassword(request)
                    .compose(HttpResultTransformer.handle_result())
                    .flatMap(result -> new PaymentResultMapper().apply(result)
                            ? Observable.just(result)
                            : Observable.error(new ApiException(500, "支付密码错误")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PayPasswordVerifyCallback(vm, password));
        });
    }
}
