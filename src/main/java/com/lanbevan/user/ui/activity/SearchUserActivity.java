/*
 * Supplies the layout, the search view model and the toolbar for the account search screen. It
 * overrides no initData, so nothing is read from the launching intent here.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.SearchUserBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.SearchUserViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * Find a user by account; a hit opens the user's profile.
 */
@Route(path = "/search/account/user/kit")
public class SearchUserActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    public final int getVariableId() {
        return 129;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SearchUserViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen's binding names its toolbar mToolbar, unlike the bindings of the sibling
        // screens, which use toolbar.
        initToolbar(((SearchUserBinding) binding).mToolbar, true);
    }
}
