/*
 * A friend request form. initData fills the view model from the intent and the local user store:
 * the target's id and record, a greeting prefilled with my own name, and a click handler that
 * edits the alias through the shared input dialog. The group chosen on the group screen comes back
 * through onActivityResult and is placed in the view model's group field.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.FriendRequestBinding;
import app.track.UserSession;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.FriendRequestViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.common.InputDialog;

/**
 * Sends a friend request with a note to the user given by the "uid" extra. The group is picked on
 * the group screen (request 4563, as on the 备注和分组 page).
 */
@Route(path = "/v12/friend/request/")
public class FriendRequestActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_friend_request;
    }

    @Override
    public final int getVariableId() {
        return 31;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(FriendRequestViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((FriendRequestBinding) binding).toolbar, true);
    }

    @Override
    public void initData() {
        FriendRequestViewModel vm = (FriendRequestViewModel) viewModel;
        // A missing "uid" becomes 0, and the lookup then runs with that id.
        vm.userId = getIntent().getLongExtra("uid", 0L);
        FriendExtra friend = UserDaoImpl.getUser(vm.userId);
        vm.setFriend(friend);
        FriendExtra me = UserDaoImpl.getUser(UserSession.getLoginUid());
        // The greeting reads "我是" followed by my name, or just "我是" when my record or its name is
        // absent.
        vm.name.set("我是" + (me == null || me.getName() == null ? "" : me.getName()));
        // The dialog starts from the alias as it is at click time; confirming replaces it and
        // cancelling leaves it unchanged.
        vm.aliasClick = v -> FriendVerifyActivity.askAlias(this, vm.alias, new InputDialog.InputDialogListener() {
            @Override
            public void onConfirm(String content) {
                vm.alias = content;
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the group screen that carries data is handled; any other
        // result keeps the current group.
        if (requestCode != UserProfileSettingAliasGroupActivity.REQUEST_GROUP || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The default group (0) has no stored entity; null shows it.
        ((FriendRequestViewModel) viewModel).group.set(UserDaoImpl.getFriendGroup(data.getLongExtra("friendTagId", 0L)));
    }
}
