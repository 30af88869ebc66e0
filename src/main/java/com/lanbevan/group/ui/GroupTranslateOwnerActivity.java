/*
 * Lists a group's admins with a search box that filters them. initData queries GroupMemberDaoImpl
 * for the admins of roomId, shows them through the view model and keeps a full copy in allMembers.
 * Each text change rebuilds the shown list from that copy. onCreate fills roomId from the route,
 * sets the toolbar and gives the RecyclerView a linear layout with item animations turned off.
 */
package com.lanbevan.group.ui;

import com.lanbevan.kit.R;

import app.databinding.GroupTranslateOwnerBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.GroupTranslateOwnerViewModel;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.MessageListAdapter;

import router.ARouterHelper;

@Route(path = "/v27/group/translate/owner")
public class GroupTranslateOwnerActivity extends BaseActivity
        implements TextWatcher {
    @Autowired
    public long roomId;

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_group_translate_owner;
    }

    @Override
    public final void initData() {
        GroupTranslateOwnerViewModel model = (GroupTranslateOwnerViewModel) viewModel;
        // The inner assignment also stores roomId as the view model's groupId, and that same value
        // is the DAO query argument.
        List<GroupMemberExtra> groupAdmins = GroupMemberDaoImpl.getGroupAdmins(model.groupId = roomId);
        model.setMembers(groupAdmins);
        ArrayList allMembers = model.allMembers;
        // allMembers is the source every search filters from, and clearing it first means a
        // repeated initData does not duplicate entries.
        allMembers.clear();
        allMembers.addAll(groupAdmins);
        ((GroupTranslateOwnerBinding) binding).searchInput.addTextChangedListener(this);
    }

    @Override
    public final int getVariableId() {
        return 59;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this)
                .get(GroupTranslateOwnerViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ARouterHelper.getInstance();
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        GroupTranslateOwnerBinding ownerBinding = (GroupTranslateOwnerBinding) binding;
        initToolbar(ownerBinding.toolbar, true);
        // Every item animation duration is zero and change animations are disabled, so list
        // updates from filtering appear at once.
        ownerBinding.memberList.getItemAnimator().setAddDuration(0);
        ownerBinding.memberList.getItemAnimator().setChangeDuration(0);
        ownerBinding.memberList.getItemAnimator().setMoveDuration(0);
        ownerBinding.memberList.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) ownerBinding.memberList.getItemAnimator()).setSupportsChangeAnimations(false);
        ownerBinding.memberList.setLayoutManager(new LinearLayoutManager(this));
        ownerBinding.memberList.setAdapter(new MessageListAdapter<>());
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * An empty keyword restores allMembers. Otherwise a member is kept when its name or its latin
     * field contains the keyword, ignoring case. For example, "li" keeps a member named "Li Ming"
     * and also one whose latin is "LIMING".
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        GroupTranslateOwnerViewModel model = (GroupTranslateOwnerViewModel) viewModel;
        String keyword = s.toString();
        ArrayList allMembers = model.allMembers;
        if (TextUtils.isEmpty(keyword)) {
            model.setMembers(allMembers);
        } else {
            // match on the display name or its latin spelling, ignoring case
            ArrayList<GroupMemberExtra> list = new ArrayList<>();
            for (GroupMemberExtra extra : (ArrayList<GroupMemberExtra>) allMembers) {
                if (!extra.getName().toLowerCase().contains(keyword.toLowerCase())
                        && !extra.getLatin().toLowerCase().contains(keyword.toLowerCase())) {
                    continue;
                }
                list.add(extra);
            }
            model.setMembers(list);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
