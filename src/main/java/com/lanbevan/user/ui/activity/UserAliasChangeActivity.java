/*
 * Pre-fills a friend's alias form. initData reads the friend id from the intent, loads the stored
 * friend row synchronously, and seeds the view model's two text fields before the user edits them.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.UserAliasChangeBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.UserAliasChangeViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * Change a friend's alias and description ("userId" extra).
 */
@Route(path = "/v28/user/change/alias")
public class UserAliasChangeActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_alias_change;
    }

    @Override
    public final int getVariableId() {
        return 93;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserAliasChangeViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((UserAliasChangeBinding) binding).toolbar, true);
    }

    @Override
    public void initData() {
        UserAliasChangeViewModel vm = (UserAliasChangeViewModel) viewModel;
        vm.userId = getIntent().getLongExtra("userId", 0L);
        // This is a synchronous database read. When no row exists for the id, which includes the
        // default 0 from a missing extra, both fields are left untouched.
        FriendExtra friend = UserDaoImpl.getUser(vm.userId);
        if (friend != null) {
            // A null alias or description becomes an empty string, so the bound fields never get
            // null; the description is stored in the field named confirmAlias.
            vm.newAlias.set(friend.getAlias() == null ? "" : friend.getAlias());
            vm.confirmAlias.set(friend.getAliasDesc() == null ? "" : friend.getAliasDesc());
        }
    }
}
