package com.lanbevan.user.vm;

import com.lanbevan.app.R;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.chat.action.ContactRepository;

import app.user.binding.FriendGroupItem;
import app.user.binding.FriendGroupItemMapper2;
import app.user.binding.FriendGroupListObserver;
import app.user.binding.FriendGroupListWithDefaultMapper;

/**
 * Loads friend groups from the database and starts a tag sync as soon as it is built.
 */
public class FriendGroupViewModel extends BaseViewModel {

    public interface GroupView {

    }

    public GroupView view;
    public final ObservableArrayList<FriendGroupItem> groups = new ObservableArrayList<>();
    public final kk.f_2<FriendGroupItem> adapterBinding = kk.f_2.a(29, R.layout.adapter_friend_groups_item);

    public FriendGroupViewModel(@NonNull Application application) {
        super(application);
        ri.j_2 observable = UserDaoImpl.getAllFriendGroupsRx();
        // The default-group mapper runs first, so the item mapper also sees the default group.
        ri.j_2 withDefault = new ej.o_2<>(observable, new FriendGroupListWithDefaultMapper());
        ri.j_2 groupItems = new ej.o_2<>(withDefault, new FriendGroupItemMapper2(this));
        // Database work and mapping run on background threads; the observer receives results on
        // the main thread.
        groupItems.i(lj.a_2.c)
                .k(lj.a_2.c)
                .g(si.a_2.a())
                .a(new FriendGroupListObserver(this));

        ContactRepository.syncFriendTags(new ri.b_2() {
            @Override
            public void onSubscribe(ti.c_2 d) {
                // The disposable is kept so the sync is cancelled together with this view model;
                // errors are ignored.
                addDisposable(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

}
