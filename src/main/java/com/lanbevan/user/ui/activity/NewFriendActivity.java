package com.lanbevan.user.ui.activity;

import androidx.appcompat.widget.ApiServiceFactory;
import com.lanbevan.app.R;

import app.api.UserApi;
import app.databinding.NewFriendBinding;
import app.user.binding.NewFriendListObserver;
import response.FriendRequestResponse;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.jeremyliao.liveeventbus.LiveEventBus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.NewFriendViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.ui.widget.KitLinearLayoutManager;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The friend requests sent to me; a row opens the sender's profile, where it can be accepted.
 */
@Route(path = "/new/friend/list")
public class NewFriendActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_new_friend;
    }

    @Override
    public final int getVariableId() {
        return 129;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(NewFriendViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((NewFriendBinding) binding).toolbar, true);
    }

    /**
     * The event observer is bound to this activity's lifecycle, so events reach it only while the
     * screen is active.
     */
    @Override
    public void initData() {
        ((NewFriendBinding) binding).recyclerView.setLayoutManager(new KitLinearLayoutManager(this));
        // A friend request arriving through sync (event 101) shows at once.
        LiveEventBus.get("new_friend", String.class).observe(this, s -> load());
    }

    /**
     * Reloads every time the screen returns to the foreground, not just once.
     */
    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    /**
     * Each call starts an independent request with its own observer; an earlier request is not
     * cancelled by a later one.
     */
    public void load() {
        ApiServiceFactory.create(UserApi.class)
                .getAddFriends()
                .compose(HttpResultTransformer.<List<FriendRequestResponse>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewFriendListObserver((NewFriendViewModel) viewModel));
    }
}
