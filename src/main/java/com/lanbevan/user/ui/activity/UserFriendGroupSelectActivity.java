/*
 * Prepares the friend-group picker. Besides the layout and the toolbar, the activity registers
 * itself as the view model's UserFriendGroupSelectCallback and gives the group list a linear
 * layout manager.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.UserFriendGroupSelectBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserFriendGroupSelectViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * Pick friend groups; the chosen group ids are returned as "data".
 */
@Route(path = "/user/friend/group/select")
public class UserFriendGroupSelectActivity extends BaseActivity implements UserFriendGroupSelectViewModel.UserFriendGroupSelectCallback {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_friend_group_select;
    }

    @Override
    public final int getVariableId() {
        return 99;
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so a configuration
     * change gets back the same instance with its state.
     */
    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserFriendGroupSelectViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((UserFriendGroupSelectBinding) binding).toolbar, true);
    }

    /**
     * The view model's callback is assigned here, so the view model has no activity to call until
     * initData has run.
     */
    @Override
    public void initData() {
        ((UserFriendGroupSelectViewModel) viewModel).callback = this;
        ((UserFriendGroupSelectBinding) binding).groupList.setLayoutManager(new com.selmetix.kit.ui.widget.KitLinearLayoutManager(this));
    }
}
