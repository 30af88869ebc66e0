/*
 * A screen that lists friend groups so one can be chosen. initData registers the activity as the
 * view model's view and reads the current group id from the intent. It then loads every friend
 * group from the local store on an IO thread and passes the list through two mappers, the second
 * of which is given the view model and the current id. The resulting items reach a
 * FriendGroupSetListObserver built on the view model, on the main thread.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.FriendGroupSetBinding;
import app.user.binding.FriendGroupSetItemMapper;
import app.user.binding.FriendGroupSetListObserver;
import app.user.binding.SetGroupListWithDefaultMapper;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.FriendGroupSetViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.ui.widget.KitLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pick the friend group for a friend ("friendTagId" = the current one); the choice is returned as
 * "friendTagId". A new group can be created here.
 */
@Route(path = "/v13/friend/group/set")
public class FriendGroupSetActivity extends BaseActivity implements FriendGroupSetViewModel.GroupSetView {

    /** Friend group id of the default group. */
    public static final int NO_GROUP = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_friend_group_set;
    }

    @Override
    public final int getVariableId() {
        return 28;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(FriendGroupSetViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((FriendGroupSetBinding) binding).toolbar, true);
    }

    @Override
    public void initData() {
        FriendGroupSetViewModel vm = (FriendGroupSetViewModel) viewModel;
        // Set before the load starts, so the view model already holds the screen when items
        // arrive.
        vm.view = this;
        // A missing extra falls back to NO_GROUP, the default group's id.
        long current = getIntent().getLongExtra("friendTagId", NO_GROUP);
        ((FriendGroupSetBinding) binding).recyclerView.setLayoutManager(new KitLinearLayoutManager(this));
        // Both mappers run on the IO thread because observeOn comes after them; only the observer
        // runs on the main thread.
        UserDaoImpl.getAllFriendGroupsRx()
                .map(new SetGroupListWithDefaultMapper())
                .map(new FriendGroupSetItemMapper(vm, current))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FriendGroupSetListObserver(vm));
    }
}
