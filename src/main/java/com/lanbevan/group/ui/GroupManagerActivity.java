/*
 * Hosts the group-management screen. The router injects the group id ahead of the base onCreate,
 * and initData hands it to the view model's load. The activity holds no state of its own beyond
 * that id.
 */
package com.lanbevan.group.ui;

import com.lanbevan.kit.R;

import app.databinding.GroupManagerBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.GroupManagerViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import router.ARouterHelper;

/**
 * Group management for the owner and admins; the group id arrives as the "gid" extra.
 */
@Route(path = "/group/profile/manager")
public class GroupManagerActivity extends BaseActivity {
    /**
     * The generated injector reads this from the "gid" extra; it keeps its default 0 when the
     * extra is missing.
     */
    @Autowired
    public long gid;

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_group_manager;
    }

    @Override
    public final int getVariableId() {
        return 44;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GroupManagerViewModel.class);
    }

    @Override
    public final void initData() {
        ((GroupManagerViewModel) viewModel).load(gid);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection before super.onCreate, which calls initData with the injected id.
        ARouterHelper.getInstance();
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(((GroupManagerBinding) binding).toolbar, true);
    }
}
