/*
 * Hosts the first step of the forgotten-password flow at its ARouter route. It inflates the
 * account input layout, takes ForgetPasswordViewModel for the screen and sets up the toolbar with
 * the same flag the later steps pass.
 */
package com.lanbevan.wind.activity;

import app.wind.res.R;

import app.databinding.ForgetPasswordBindingBase;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.wind.vm.ForgetPasswordViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * 忘记密码, step 1: the account whose security questions are asked next.
 */
@Route(path = "/wind/login/forget/password/input/account")
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordBindingBase, ForgetPasswordViewModel> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_forget_password_input_account;
    }

    @Override
    public final int getVariableId() {
        return 18;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // ViewModelProviders.of(this) returns the same instance for this activity across
        // configuration changes, so the typed account survives rotation.
        return ViewModelProviders.of(this).get(ForgetPasswordViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar, true);
    }
}
