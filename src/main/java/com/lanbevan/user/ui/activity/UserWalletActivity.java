/*
 * Wallet screen backed by UserWalletViewModel: onCreate sets the toolbar from the binding, and
 * each onResume has the view model reload the balance.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.UserWalletBindingBase;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserWalletViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * My wallet: balance, bills, withdrawal.
 */
@Route(path = "/user/wallet")
public class UserWalletActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.user_activity_wallet;
    }

    @Override
    public final int getVariableId() {
        return 115;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserWalletViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((UserWalletBindingBase) binding).toolbar, true);
    }

    @Override
    public void onResume() {
        // Loading in onResume rather than onCreate refreshes the balance whenever the user comes
        // back from another screen, for instance after a withdrawal.
        super.onResume();
        ((UserWalletViewModel) viewModel).loadBalance();
    }
}
