package com.lanbevan.group.ui;

import com.lanbevan.kit.R;

import app.databinding.GroupAnnouncementBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.GroupAnnouncementViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import router.ARouterHelper;

/**
 * Shows a group's announcement; managers edit and publish it.
 */
@Route(path = "/group/profile/announcement")
public class GroupAnnouncementActivity extends BaseActivity {
    @Autowired
    public long gid;

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_group_announcement;
    }

    @Override
    public final int getVariableId() {
        return 39;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GroupAnnouncementViewModel.class);
    }

    /**
     * Runs inside super.onCreate after injection, so gid is already set; it is 0 if the caller
     * passed no extra.
     */
    @Override
    public final void initData() {
        GroupAnnouncementViewModel model = (GroupAnnouncementViewModel) viewModel;
        // Loads the announcement of this group before the pin box listener is attached.
        model.load(gid);
        // The pin box is not bound back, so its state is copied to the view model here.
        ((GroupAnnouncementBinding) binding).agreeCheckBox.setOnClickListener(v -> model.checked.set(!model.checked.get()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection before super.onCreate, which calls initData with the injected id.
        ARouterHelper.getInstance();
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        // The toolbar is read from binding, so this runs after super.onCreate.
        initToolbar(((GroupAnnouncementBinding) binding).toolbar, true);
    }
}
