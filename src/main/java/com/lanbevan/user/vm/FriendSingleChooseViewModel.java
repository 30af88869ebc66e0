/*
 * Builds the state for picking one friend. On construction it reads all friends from the local
 * database synchronously and wraps each one in a FriendSingleChooseItem tied to this view model.
 * The same item objects go into both selectedFriends and allFriends, so a change to one item shows
 * in both lists. searchText and view are bindable fields left for the screen to use.
 */
package com.lanbevan.user.vm;

import recycler.ObservableValue;
import com.lanbevan.app.R;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.user.binding.FriendSingleChooseItem;

public class FriendSingleChooseViewModel extends BaseViewModel {

    public interface ChooseView {

    }

    public final ObservableArrayList<FriendSingleChooseItem> selectedFriends = new ObservableArrayList<>();
    public final ObservableArrayList<FriendSingleChooseItem> allFriends = new ObservableArrayList<>();
    /**
     * Rows use adapter_friend_choose_item under variable id 32.
     */
    public final ObservableValue<FriendSingleChooseItem> adapterBinding = ObservableValue.of(32, R.layout.adapter_friend_choose_item);
    public final ObservableField<String> searchText = new ObservableField<>();
    public ChooseView view;

    public FriendSingleChooseViewModel(@NonNull Application application) {
        super(application);

        // This read runs on the constructing thread, so construction waits until it finishes.
        List<FriendExtra> curFriends = UserDaoImpl.getFriends();
        List<FriendSingleChooseItem> selectedFriendList = new ArrayList<>();
        for (FriendExtra curFriend : curFriends) {
            selectedFriendList.add(new FriendSingleChooseItem(this, curFriend));
        }
        Collections.sort(selectedFriends);
        selectedFriends.addAll(selectedFriendList);
        allFriends.addAll(selectedFriendList);
    }

}
