/*
 * The screen for a newly accepted friend, where alias and group are edited. initData loads the
 * friend named by the "uid" extra, copies a stored alias into the view model, and sets two click
 * handlers. The alias handler opens the shared input dialog, and the group handler opens the group
 * chooser route with the friend's current group. The chooser's result is saved for this user,
 * after which the friend record and group name are reloaded.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.UserProfileSettingBindingBase;
import app.ui.listener.FriendVerifyListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.FriendVerifyViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.common.InputDialog;

import router.ArouterUtils;

/**
 * The new friend after accepting a request ("uid" extra).
 */
@Route(path = "/v11/friend/verify/")
public class FriendVerifyActivity extends BaseActivity {

    /** Friend group id of the default group. */
    public static final int NO_GROUP = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_friend_verify;
    }

    @Override
    public final int getVariableId() {
        return 35;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(FriendVerifyViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((UserProfileSettingBindingBase) binding).toolbar, true);
    }

    @Override
    public void initData() {
        FriendVerifyViewModel vm = (FriendVerifyViewModel) viewModel;
        vm.userId = getIntent().getLongExtra("uid", 0L);
        FriendExtra friend = UserDaoImpl.getUser(vm.userId);
        vm.friendExtra.set(friend);
        // A null alias leaves the view model's alias at whatever value it already holds.
        if (friend != null && friend.getAlias() != null) {
            vm.alias.set(friend.getAlias());
        }
        vm.aliasClickListener = v -> askAlias(this, vm.alias.get(), new FriendVerifyListener(this));
        // The friend and its tag are read at click time, so the chooser starts from a record
        // reloaded after an earlier save; with no record it starts from NO_GROUP. The request code
        // routes the answer to onActivityResult.
        vm.groupClickListener = v -> ArouterUtils.build("/v13/friend/group/set")
                .withLong("friendTagId", vm.friendExtra.get() == null ? NO_GROUP : vm.friendExtra.get().getFriendTagId())
                .navigation(this, UserProfileSettingAliasGroupActivity.REQUEST_GROUP);
    }

    /** Asks for the alias in the input dialog, starting from the given text (also the request form's 备注 row). */
    static void askAlias(Context context, String text, InputDialog.InputDialogListener listener) {
        // Static and package-visible, so the request form can reuse it without an instance of this
        // screen.
        InputDialog dialog = new InputDialog();
        dialog.context = context;
        dialog.title = "备注";
        dialog.defaultText = text;
        dialog.okText = "确定";
        dialog.cancelText = "取消";
        dialog.show(listener);
    }

    /** The group picked in the chooser: saved as the 备注和分组 page saves it, then shown. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UserProfileSettingAliasGroupActivity.REQUEST_GROUP || resultCode != RESULT_OK || data == null) {
            return;
        }
        FriendVerifyViewModel vm = (FriendVerifyViewModel) viewModel;
        // A missing tag extra means the default group.
        long tag = data.getLongExtra("friendTagId", NO_GROUP);
        // The view model is updated only after the save completes; on error the screen keeps its
        // old values and shows a toast. Tag 0 shows the label "我的好友"; any other tag shows the
        // stored group's name.
        UserProfileSettingAliasGroupActivity.saveGroup(vm.userId, tag).subscribe(() -> {
            vm.friendExtra.set(UserDaoImpl.getUser(vm.userId));
            vm.groupName.set(tag == NO_GROUP ? "我的好友" : UserDaoImpl.getFriendGroup(tag).getName());
        }, e -> showError("修改失败"));
    }
}
