/*
 * Member picker for @mentions. The router injects the group id, and initData hands that id and
 * this activity, as the choice callback, to the view model. It then fills the model's member list
 * from the local database, leaving out the current user. A server sync of the group's members
 * follows, and when it succeeds the list is rebuilt from the refreshed store. The sync
 * subscription is passed to the model's addDisposable.
 */
package com.lanbevan.group.ui;

import com.lanbevan.kit.R;

import app.databinding.GroupAitMemberChooseBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.group.vm.GroupAitMemberChooseViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.group.action.AitMemberItem;
import app.track.UserSession;

import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import app.chat.action.ContactRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import router.ARouterHelper;

/**
 * Picks a member to @mention in the group chat; the choice returns as the activity result
 * ("group_member_key").
 */
@Route(path = "/v14/group/member/ait")
public class GroupAitMemberChooseActivity extends BaseActivity implements GroupAitMemberChooseViewModel.ChooseCallback {
    /**
     * The generated injector fills this from the "gid" extra and keeps the default 0 when the
     * extra is missing.
     */
    @Autowired
    public long gid;

    @Override
    public final int getLayoutId() {
        return R.layout.kit_activity_group_ait_choose;
    }

    @Override
    public final int getVariableId() {
        return 38;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(GroupAitMemberChooseViewModel.class);
    }

    /**
     * Lists the stored members, then stores the group's members from the server (with their
     * names) as the group profile does, and lists them again.
     */
    @Override
    public final void initData() {
        GroupAitMemberChooseViewModel model = (GroupAitMemberChooseViewModel) viewModel;
        model.groupId = gid;
        model.callback = this;
        // The stored members show at once, before the network answers.
        listMembers(model);
        model.addDisposable(ContactRepository.syncGroupMembers(gid).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> listMembers(model), e -> { }));
    }

    /**
     * The list is cleared before it is refilled, so the second call after the sync does not
     * duplicate rows.
     */
    private void listMembers(GroupAitMemberChooseViewModel model) {
        model.members.clear();
        for (GroupMemberExtra member : GroupMemberDaoImpl.getGroupMemberExtraNotContains(gid, UserSession.getUid())) {
            AitMemberItem item = new AitMemberItem(model);
            item.member.set(member);
            model.members.add(item);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection before super.onCreate, which calls initData with the injected id.
        ARouterHelper.getInstance();
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(((GroupAitMemberChooseBinding) binding).toolbar, true);
    }

    @Override
    public final void initView() {
        ((GroupAitMemberChooseBinding) binding).memberList.setLayoutManager(new LinearLayoutManager(this));
    }
}
