/*
 * Holds the bindable state for a screen that lists the friends of one friend group: the group
 * entity, its friend items, and the adapter binding that draws each item with
 * adapter_friend_group_friends_item under variable id 25. Nothing here loads data, so callers must
 * fill friends and friendGroup.
 */
package com.lanbevan.user.vm;

import recycler.ObservableValue;
import com.lanbevan.app.R;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.user.binding.FriendGroupFriendItem;

public class FriendGroupFriendsViewModel extends BaseViewModel {

    public final ObservableArrayList<FriendGroupFriendItem> friends = new ObservableArrayList<>();
    public final ObservableValue<FriendGroupFriendItem> adapterBinding = ObservableValue.of(25, R.layout.adapter_friend_group_friends_item);
    public final ObservableField<FriendGroupEntity> friendGroup = new ObservableField<>();

    public FriendGroupFriendsViewModel(@NonNull Application application) {
        super(application);
    }
}
