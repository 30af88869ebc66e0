/*
 * Removal picker. initData reads my role in the group from the locally stored group record. It
 * fills the view model's members with a KickUserItem for each stored member below that role. The
 * group id is also handed to the model. The list is built once, from the database only.
 */
package com.lanbevan.group.ui;

import com.lanbevan.kit.R;

import app.databinding.AbstractGroupKickMemberBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.GroupKickUserViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.group.action.KickUserItem;

import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import role.GroupRole;

import router.ARouterHelper;

/**
 * Picks several members to remove from a group; only members below my own role are offered.
 */
@Route(path = "/group/member/kick/")
public class GroupKickUserActivity extends BaseActivity {
    /**
     * Filled from the "gid" extra; 0 when the extra is absent.
     */
    @Autowired
    public long gid;

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_group_kick_member;
    }

    @Override
    public final int getVariableId() {
        return 43;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GroupKickUserViewModel.class);
    }

    @Override
    public final void initData() {
        GroupKickUserViewModel model = (GroupKickUserViewModel) viewModel;
        model.groupId = gid;
        GroupExtra group = GroupDaoImpl.getGroupEntity(gid);
        // If the group is not stored, my role is taken to be an ordinary member's, and only
        // members below that role are listed.
        int myRole = group == null ? GroupRole.Member.getRole() : group.getRole();
        // It is cleared first because the model can outlive the activity; otherwise initData would
        // add the same members again when the activity is recreated.
        model.members.clear();
        for (GroupMemberExtra member : GroupMemberDaoImpl.getGroupMemberExtraBelow(gid, myRole)) {
            model.members.add(new KickUserItem(model, member));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection before super.onCreate, which calls initData with the injected id.
        ARouterHelper.getInstance();
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(((AbstractGroupKickMemberBinding) binding).toolbar, true);
    }

    @Override
    public final void initView() {
        ((AbstractGroupKickMemberBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
