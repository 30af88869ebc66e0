/*
 * Holds the list of incoming friend requests and the adapter binding that draws each one with
 * adapter_item_new_friend under variable id 121. The constructor loads nothing, so callers must
 * fill newFriends.
 */
package com.lanbevan.user.vm;

import recycler.ObservableValue;
import com.lanbevan.app.R;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.user.binding.FriendRequestItem;

public class NewFriendViewModel extends BaseViewModel {

    public final ObservableArrayList<FriendRequestItem> newFriends = new ObservableArrayList<>();
    public final ObservableValue<FriendRequestItem> adapterBinding = ObservableValue.of(121, R.layout.adapter_item_new_friend);

    public NewFriendViewModel(@NonNull Application application) {
        super(application);

    }

}
