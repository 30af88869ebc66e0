/*
 * Second step of setting a pay password. onCreate sets up the toolbar, and initData reads the
 * first entry from the launching intent. It then attaches a callback to the password widget, and
 * that callback compares each completed entry with the first one.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.PasswordInputBinding2;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.PayPasswordSetViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * Confirms the pay password typed on the previous screen ("password" extra): the same six digits
 * return it with RESULT_OK; different ones are refused and the input is cleared.
 */
@Route(path = "/user/wallet/password/set/again")
public class PayPasswordSetAgainActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.user_pay_activity_set_password_again;
    }

    @Override
    public final int getVariableId() {
        return 78;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PayPasswordSetViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((PasswordInputBinding2) binding).toolbar, true);
    }

    @Override
    public void initData() {
        // The first entry is read once and captured by the callback. If the extra is absent, first
        // is null, equals(null) is false, and every attempt is refused.
        String first = getIntent().getStringExtra("password");
        ((PasswordInputBinding2) binding).passwordInput.setNumberCodeCallback(password -> {
            if (password.equals(first)) {
                // The confirmed value goes back under the same "password" key the caller used to
                // send the first entry.
                setResult(RESULT_OK, new Intent().putExtra("password", password));
                finish();
            } else {
                // The message says the two entries differ. Clearing inputList and then calling
                // refreshDisplay empties the stored digits and makes the boxes show the emptied
                // list, so the user starts again from the first digit.
                showError("两次输入的密码不一致");
                ((PasswordInputBinding2) binding).passwordInput.inputList.clear();
                ((PasswordInputBinding2) binding).passwordInput.refreshDisplay();
            }
        });
    }
}
