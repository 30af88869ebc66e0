package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.SafetyFindPayPasswordBindingBase;

import android.os.Bundle;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserSafetyFindPayPasswordViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * Find the pay password: after the check passes, the set-password screen (type 2) opens.
 */
@Route(path = "/user/safety/find/pay/password/1")
public class UserSafetyFindPayPasswordActivity extends BaseActivity implements UserSafetyFindPayPasswordViewModel.FindPayPasswordCallback {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_safety_pay_password_find_1;
    }

    @Override
    public final int getVariableId() {
        return 17;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserSafetyFindPayPasswordViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((SafetyFindPayPasswordBindingBase) binding).toolbar, true);
    }

    @Override
    public void initData() {
        UserSafetyFindPayPasswordViewModel vm = (UserSafetyFindPayPasswordViewModel) viewModel;
        // Set before the listener is added, so the view model can reach this screen as soon as
        // input starts.
        vm.callback = this;
        // The binding enables confirm while "submitting" holds: once the six digits of a pay
        // password are typed, as the other pay-password screens go on at six digits.
        addUntilDestroy(vm.password, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A cleared field (null) counts as not ready.
                String password = vm.password.get();
                // The length must be exactly 6, so a seventh character turns confirm off again.
                vm.submitting.set(password != null && password.length() == 6);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // The base handling runs first for every request code.
        super.onActivityResult(requestCode, resultCode, data);
        // The set-password screen (request 9656) finished: the password was reset.
        if (requestCode == 9656 && resultCode == RESULT_OK) {
            // Only RESULT_OK closes this screen. A cancelled set-password screen returns here so
            // the user can try again.
            finish();
        }
    }
}
