/*
 * Login-password change screen that only supplies its layout, a fixed variable id and a
 * UserSafetyChangePasswordViewModel, and sets up the toolbar from its binding; the password work
 * lives in the view model.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.UserSafetyChangePasswordBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserSafetyChangePasswordViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * Change the login password (new password twice).
 */
@Route(path = "/v25/user/safety/change/password")
public class UserSafetyChangePasswordActivity extends BaseActivity {

    /** Unused marker read by listeners. */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_safety_change_password;
    }

    @Override
    public final int getVariableId() {
        return 107;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // ViewModelProviders.of(this) returns the same view model across configuration changes
        // such as rotation, so input held there survives them.
        return ViewModelProviders.of(this).get(UserSafetyChangePasswordViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((UserSafetyChangePasswordBinding) binding).toolbar, true);
    }
}
