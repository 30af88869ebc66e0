/*
 * Hosts the rename form. The router injects the group id before the base onCreate runs, and
 * initData passes it to the view model's load so the form starts from that group. The toolbar is
 * attached only after super.onCreate.
 */
package com.lanbevan.group.ui;

import com.lanbevan.kit.R;

import app.databinding.GroupChangeNameBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.GroupChangeNameViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import router.ARouterHelper;

/**
 * Renames a group; the group id arrives as the "gid" extra.
 */
@Route(path = "/group/profile/update/name")
public class GroupChangeNameActivity extends BaseActivity {
    /**
     * Read from the "gid" extra; it stays 0 when the extra is absent, and load then receives 0 as
     * is.
     */
    @Autowired
    public long gid;

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_group_change_name;
    }

    @Override
    public final int getVariableId() {
        return 3;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GroupChangeNameViewModel.class);
    }

    @Override
    public final void initData() {
        ((GroupChangeNameViewModel) viewModel).load(gid);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection before super.onCreate, which calls initData with the injected id.
        ARouterHelper.getInstance();
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(((GroupChangeNameBinding) binding).toolbar, true);
    }
}
