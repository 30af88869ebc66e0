/*
 * Lists the friends in one friend group, chosen by friendGroupId. ARouter injection fills the id
 * from the intent before super.onCreate. initData then starts two Rx queries on the io scheduler:
 * one loads the group itself, and one loads its friends, with each emission mapped by
 * FriendGroupItemMapper. Both deliver results on the main thread to observers that write into the
 * view model. The recycler view gets a linear layout, divider decorations and a binding adapter
 * with stable ids.
 */
package com.lanbevan.user.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import recycler.RecyclerBindingAdapter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lanbevan.app.R;

import app.databinding.FriendGroupFriendsBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.FriendGroupFriendsViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;



import app.track.UserSession;

import app.user.binding.FriendGroupFriendsObserver;
import app.user.binding.FriendGroupItemMapper;
import app.user.binding.FriendGroupObserver;
import decoration.DividerItemDecoration;

@Route(path = "/v33/friend/group/friends/list")
public class FriendGroupFriendsActivity extends BaseActivity {

    /**
     * Filled by the generated injector from the friendGroupId extra; it stays 0 when the extra is
     * missing, and initData treats 0 as the default group.
     */
    @Autowired
    public long friendGroupId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_friend_group_friends;
    }

    @Override
    public final void initData() {
        FriendGroupFriendsViewModel vm = (FriendGroupFriendsViewModel) viewModel;
        // For id 0, a group entity for the current login is built locally with id and nid 0 and
        // the name 我的好友, then set on the view model before the queries start.
        if (friendGroupId == 0) {
            vm.friendGroup.set(FriendGroupEntity.FriendGroupEntityBuilder.aFriendGroupEntity()
                    .withLoginId(UserSession.getLoginId()).withId(0).withNid(0L).withName("我的好友").build());
        }
        // unsubscribeOn(io) keeps disposal of the database query off the main thread, just as
        // subscribeOn keeps the query itself there.
        UserDaoImpl.getFriendGroupRx(friendGroupId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FriendGroupObserver(vm));
        // ObservableMap applies the mapper to each emission of the friends query before it reaches
        // the observer, so the mapping also runs on the io scheduler.
        new ObservableMap<>(UserDaoImpl.getFriendGroupFriendsFriendInGroupRx(friendGroupId), new FriendGroupItemMapper(vm))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FriendGroupFriendsObserver(vm));
        RecyclerView.Adapter<RecyclerView.ViewHolder> instance = new RecyclerBindingAdapter<>();
        // Stable ids let RecyclerView match item views to friends across list updates, provided
        // the adapter reports a consistent id for each item.
        instance.setHasStableIds(true);
        ((FriendGroupFriendsBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((FriendGroupFriendsBinding) binding).recyclerView.addItemDecoration(new DividerItemDecoration(this));
        ((FriendGroupFriendsBinding) binding).recyclerView.setAdapter(instance);
    }

    @Override
    public final int getVariableId() {
        return 26;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(FriendGroupFriendsViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // inject the @Autowired fields from the intent
        // Injection must run before super.onCreate, since initData reads friendGroupId during it.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        initToolbar(((FriendGroupFriendsBinding) binding).toolbar, true);
    }
}
