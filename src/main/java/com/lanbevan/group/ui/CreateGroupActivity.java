/*
 * Screen that hosts the group-creation form: it binds its layout to a CreateGroupViewModel scoped
 * to this activity and registers itself as that model's callback, so the model can call back into
 * the screen. It reads no intent extras, so unlike the other group screens it does no router
 * injection before super.onCreate.
 */
package com.lanbevan.group.ui;

import com.lanbevan.kit.R;

import app.databinding.CreateGroupBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.CreateGroupViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * Asks for a group name and creates the group; the view model closes this screen once the group
 * is saved.
 */
@Route(path = "/create/group/kit")
public class CreateGroupActivity extends BaseActivity implements CreateGroupViewModel.Callback {

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_group_create_group;
    }

    @Override
    public final int getVariableId() {
        return 129;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(CreateGroupViewModel.class);
    }

    @Override
    public final void initData() {
        ((CreateGroupViewModel) viewModel).callback = this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((CreateGroupBinding) binding).toolbar, true);
    }
}
