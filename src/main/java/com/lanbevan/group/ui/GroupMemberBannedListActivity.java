/*
 * Lists the members muted in one group. The router injects the group id under the "roomId" extra.
 * initData copies that id into the view model and wraps each muted member read from the local
 * database in a BannedMemberItem that holds the model. The list is read once per creation and is
 * not fetched from the server here.
 */
package com.lanbevan.group.ui;

import com.lanbevan.kit.R;

import app.databinding.GroupMemberBannedListBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.GroupMemberBannedListViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.group.action.BannedMemberItem;

import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import router.ARouterHelper;

/**
 * Members muted in one group; a tap on a row lifts the mute. The group id arrives as "roomId".
 */
@Route(path = "/v26/group/member/banned/list")
public class GroupMemberBannedListActivity extends BaseActivity {
    /**
     * Callers must pass the group id as "roomId", not "gid"; when the extra is missing the id
     * stays 0.
     */
    @Autowired
    public long roomId;

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_group_member_banned_list;
    }

    @Override
    public final int getVariableId() {
        return 47;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GroupMemberBannedListViewModel.class);
    }

    @Override
    public final void initData() {
        GroupMemberBannedListViewModel model = (GroupMemberBannedListViewModel) viewModel;
        model.groupId = roomId;
        // Emptied before refilling, so a model kept across recreation does not collect duplicate
        // rows.
        model.bannedMembers.clear();
        for (GroupMemberExtra member : GroupMemberDaoImpl.getGroupMemberBannedExtra(roomId)) {
            // Each item gets the model so that a tap on its row can reach it; the member goes into
            // the item's observable field.
            BannedMemberItem item = new BannedMemberItem(model);
            item.member.set(member);
            model.bannedMembers.add(item);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection before super.onCreate, which calls initData with the injected id.
        ARouterHelper.getInstance();
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(((GroupMemberBannedListBinding) binding).toolbar, true);
    }

    @Override
    public final void initView() {
        ((GroupMemberBannedListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
