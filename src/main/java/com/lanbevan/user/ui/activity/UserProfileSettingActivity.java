/*
 * Wires the chat-settings screen for one friend. A delete action asks for confirmation before
 * handing off to DeleteFriendListener, and a subscription pushes each friend row that getFriendRx
 * emits into the view model's friendInfo.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.UserProfileSettingBinding2;
import app.ui.listener.DeleteFriendListener;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserProfileSettingViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Settings of the chat with a friend ("uid" extra).
 */
@Route(path = "/setting/user/profile")
public class UserProfileSettingActivity extends BaseActivity {

    /** Unused marker read by the delete listener. */
    public static final int DEFAULT_UID = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_profile_setting;
    }

    @Override
    public final int getVariableId() {
        return 103;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserProfileSettingViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((UserProfileSettingBinding2) binding).toolbar, true);
    }

    @Override
    public void initData() {
        UserProfileSettingViewModel vm = (UserProfileSettingViewModel) viewModel;
        long uid = getIntent().getLongExtra("uid", 0L);
        // The handler only opens the confirmation dialog, with an empty title and a "delete this
        // friend?" prompt. Deletion is left to DeleteFriendListener, which receives this activity.
        vm.deleteFriend = v -> showConfirmDialog("", "确定删除该好友吗？", "删除", true, new DeleteFriendListener(this));
        // Forces the binding to re-evaluate its expressions, so the view picks up the handler
        // assigned just above.
        binding.invalidateAll();
        // Errors are swallowed by the empty handler, leaving friendInfo unchanged. A missing extra
        // queries uid 0.
        UserDaoImpl.getFriendRx(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(friend -> vm.friendInfo.set(friend), e -> { });
    }
}
