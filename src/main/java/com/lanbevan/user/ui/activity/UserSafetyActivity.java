/*
 * Account-safety screen backed by UserSafetyViewModel: onCreate sets up the toolbar and wires the
 * security-question row to the view model's questionClick by view id, and each onResume asks the
 * view model to reload the pay-password state.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.UserSafetyBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserSafetyViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * Account safety: login password, security questions, pay password, login devices.
 */
@Route(path = "/v24/user/safety")
public class UserSafetyActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_safety;
    }

    @Override
    public final int getVariableId() {
        return 109;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserSafetyViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((UserSafetyBinding) binding).toolbar, true);
        // The binding has no slot for the security-question entry: it opens through the view model's questionClick.
        findViewById(R.id.wallet_safety_question).setOnClickListener(((UserSafetyViewModel) viewModel).questionClick);
    }

    @Override
    public void onResume() {
        // Reloading on every resume, not once in onCreate, lets the shown state follow changes
        // made on screens opened from here, such as setting or changing the pay password.
        super.onResume();
        ((UserSafetyViewModel) viewModel).loadPayPasswordState();
    }
}
