package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.FriendRequestBinding;
import app.track.UserSession;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.FriendRequestViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * Sends a friend request with a note to the user given by the "uid" extra.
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
        vm.userId = getIntent().getLongExtra("uid", 0L);
        FriendExtra friend = UserDaoImpl.getUser(vm.userId);
        vm.setFriend(friend);
        FriendExtra me = UserDaoImpl.getUser(UserSession.getLoginUid());
        vm.name.set("我是" + (me == null || me.getName() == null ? "" : me.getName()));
    }
}
