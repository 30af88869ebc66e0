/*
 * Routed screen for editing the user's sign. It supplies the layout, the binding variable id and
 * the view model to the base activity, then sets up the toolbar from the binding.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.ChangeUserSignBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.ChangeUserSignViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

@Route(path = "/v31/mine/change/sign")
public class ChangeUserSignActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_change_user_sign;
    }

    @Override
    public final int getVariableId() {
        return 5;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // The view model is scoped to this activity, so a configuration change reuses the same
        // instance and keeps any text already entered in it.
        return ViewModelProviders.of(this).get(ChangeUserSignViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((ChangeUserSignBinding) binding).toolbar, true);
    }
}
