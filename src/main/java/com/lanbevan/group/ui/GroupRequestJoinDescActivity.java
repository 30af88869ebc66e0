/*
 * Sets up the screen for a join request to a group. onCreate fills groupId from the route ahead of
 * super.onCreate and sets up the toolbar, and initData copies the id into
 * GroupRequestJoinDescViewModel for its own use.
 */
package com.lanbevan.group.ui;

import com.lanbevan.kit.R;

import app.databinding.GroupRequestJoinDescBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.GroupRequestJoinDescViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import router.ARouterHelper;

@Route(path = "/v34/group/join/request/desc")
public class GroupRequestJoinDescActivity extends BaseActivity {
    /**
     * Filled from the route's "groupId" extra by ARouterHelper.inject, ahead of super.onCreate.
     */
    @Autowired
    public long groupId;

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_group_request_join;
    }

    @Override
    public final void initData() {
        ((GroupRequestJoinDescViewModel) viewModel).groupId = groupId;
    }

    @Override
    public final int getVariableId() {
        return 57;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this)
                .get(GroupRequestJoinDescViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ARouterHelper.getInstance();
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(((GroupRequestJoinDescBinding) binding).toolbar, true);
    }
}
