/*
 * The first step of setting a pay password. The number input's callback sends the entered code to
 * PayPasswordSetAgainActivity for confirmation. Its result returns in onActivityResult, which
 * clears the input and, on success, calls submit with the confirmed password. submit picks the
 * endpoint and the observer from type, which initData reads from the intent together with data.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.PasswordInputBinding3;
import app.wallet.WalletRequests;
import walletrequest.PasswordRequest;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.PayPasswordSetFirstObserver;
import com.lanbevan.user.vm.PayPasswordSetSecondObserver;
import com.lanbevan.user.vm.PayPasswordSetThirdObserver;
import com.lanbevan.user.vm.PayPasswordSetViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Enter a new six-digit pay password; the next screen asks for it again. Extra "type": 1 first
 * password, 2 reset after "find", 3 change; "data" is the current pay password for 2 and 3.
 */
@Route(path = "/user/wallet/password/set")
public class PayPasswordSetActivity extends BaseActivity implements PayPasswordSetViewModel.PayPasswordSetCallback {

    /**
     * Request code for the confirmation screen; onActivityResult ignores every other code.
     */
    public static final int REQUEST_AGAIN = 9102;

    /**
     * Read in initData; a missing extra means 1.
     */
    public int type;
    /**
     * The current pay password, sent as the old password for every type other than 1; null when
     * the extra is absent.
     */
    public String data;

    @Override
    public final int getLayoutId() {
        return R.layout.user_pay_activity_set_password;
    }

    @Override
    public final int getVariableId() {
        return 79;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PayPasswordSetViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((PasswordInputBinding3) binding).toolbar, true);
    }

    /**
     * Links the view model back to this screen as its callback and wires the number input.
     */
    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 1);
        data = getIntent().getStringExtra("data");
        ((PayPasswordSetViewModel) viewModel).callback = this;
        ((PasswordInputBinding3) binding).passwordInput.setNumberCodeCallback(password -> {
            // Each complete code opens the confirmation screen with the code passed as "password".
            Intent again = new Intent(this, PayPasswordSetAgainActivity.class);
            again.putExtra("password", password);
            startActivityForResult(again, REQUEST_AGAIN);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only the confirmation reply is handled; for that reply the input is cleared whatever the
        // outcome, so cancelling starts entry again from empty.
        if (requestCode != REQUEST_AGAIN) {
            return;
        }
        ((PasswordInputBinding3) binding).passwordInput.inputList.clear();
        ((PasswordInputBinding3) binding).passwordInput.refreshDisplay();
        // Only an OK result that carries data is sent.
        if (resultCode == RESULT_OK && result != null) {
            submit(result.getStringExtra("password"));
        }
    }

    /** Sends the confirmed password: set for type 1, change (with the current one) otherwise. */
    public void submit(String password) {
        PasswordRequest request = new PasswordRequest();
        request.setPassword(password);
        PayPasswordSetViewModel vm = (PayPasswordSetViewModel) viewModel;
        Observable call;
        // Type 1 sets a password; type 2, type 3 and any other value use the change call with data
        // as the old password.
        if (type == 1) {
            call = WalletRequests.api().setPayPassword(request);
        } else {
            request.setOldPassword(data);
            call = WalletRequests.api().changePayPassword(request);
        }
        Observable result = call.compose(HttpResultTransformer.handle_result())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Observer choice: 1 takes the first, 2 the second, and any other value, such as 3 or 5,
        // the third.
        if (type == 1) {
            result.subscribe(new PayPasswordSetFirstObserver(vm));
        } else if (type == 2) {
            result.subscribe(new PayPasswordSetSecondObserver(vm));
        } else {
            result.subscribe(new PayPasswordSetThirdObserver(vm));
        }
    }
}
