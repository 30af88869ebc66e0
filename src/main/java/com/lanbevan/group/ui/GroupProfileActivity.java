/*
 * Group profile screen. The injected group id goes to the view model's load on creation, and
 * onResume calls loadLocal each time the screen comes back. A new avatar arrives as an activity
 * result carrying the model's REQUEST_AVATAR code. The returned Uri is turned into a file and
 * passed to updateAvatar.
 */
package com.lanbevan.group.ui;

import com.lanbevan.kit.R;

import app.databinding.GroupProfileBinding;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.GroupProfileViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util2.UriUtils;
import router.ARouterHelper;

/**
 * Group profile screen; the group id arrives as the "gid" extra.
 */
@Route(path = "/group/profile/")
public class GroupProfileActivity extends BaseActivity {
    /**
     * Filled from the "gid" extra; 0 when it is absent.
     */
    @Autowired
    public long gid;

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_group_profile;
    }

    @Override
    public final int getVariableId() {
        return 53;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GroupProfileViewModel.class);
    }

    @Override
    public final void initData() {
        ((GroupProfileViewModel) viewModel).load(gid);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection before super.onCreate, which calls initData with the injected id.
        ARouterHelper.getInstance();
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(((GroupProfileBinding) binding).toolbar, true);
    }

    @Override
    public final void initView() {
        ((GroupProfileBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code, a cancelled pick, missing data or a Uri for which UriUtils returns
        // null all give null, and then no update happens.
        java.io.File image = requestCode == GroupProfileViewModel.REQUEST_AVATAR && resultCode == RESULT_OK && data != null
                ? UriUtils.toFile(this, data.getData()) : null;
        if (image != null) {
            ((GroupProfileViewModel) viewModel).updateAvatar(image);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Screens opened from here (name, announcement, settings, members) change the stored group.
        ((GroupProfileViewModel) viewModel).loadLocal();
    }
}
