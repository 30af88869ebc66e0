/*
 * Keeps the contacts friend list. The constructor first fills friendItems from the local database,
 * then asks the server for the friend list, saves it through FriendsSaver and passes the outcome
 * to FriendListObserver on the main thread. refreshList keeps the fixed newFriendsItem as the last
 * entry after sorting. addFriendIfAbsent and removeFriend apply single changes to the list. After
 * a change, the hosting FriendFragment is told to redraw if view is set.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.lanbevan.user.ui.fragment.FriendFragment;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import app.chat.action.FriendsSaver;

import app.api.request.FriendsRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.UserApi;

import app.user.binding.FriendItem;
import app.user.binding.FriendListObserver;

public class FriendsViewModel extends BaseViewModel {

    public interface FriendsView {

    }

    public FriendsView view;

    public final ObservableArrayList<FriendItem> friendItems = new ObservableArrayList<>();
    public final FriendsItemBinder itemBinder = new FriendsItemBinder();
    /**
     * A fixed row built with a null friend, which refreshList places after the sorted friends.
     */
    public final FriendItem newFriendsItem = new FriendItem(this, null);

    public FriendsViewModel(@NonNull Application application) {
        super(application);

        List<FriendExtra> friendExtras = UserDaoImpl.getFriends();
        friendItems.clear();
        for (FriendExtra friend : friendExtras) {
            friendItems.add(new FriendItem(this, friend));
        }
        // Shows the local rows before the network result arrives. view is still null during
        // construction, so no fragment redraw happens here.
        refreshList();

        List<FriendsRequest.FriendVersion> versionList = new ArrayList<>();
        // A single FriendVersion of (0, 0) makes up the request's version list.
        versionList.add(new FriendsRequest.FriendVersion(0, 0));
        FriendsRequest request = FriendsRequest.Builder.anApiFriendsRequest()
                .withFriendVersionList(versionList)
                .build();
        FriendListObserver observer = new FriendListObserver(this);
        // Order matters here: HttpResultTransformer unwraps the reply, FriendsSaver writes it, and
        // only then is it delivered. The network call and the save run on io threads.
        ApiServiceFactory.create(UserApi.class).getFriends(request)
                .compose(HttpResultTransformer.handle_result())
                .flatMap(new FriendsSaver())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public final void refreshList() {
        // Taking the fixed row out first stops a second copy from being added on repeated calls
        // and keeps it out of the sort. Example: [C, A, new] becomes [C, A], then [A, C] once
        // sorted by compareTo, then [A, C, new].
        if (friendItems.contains(newFriendsItem)) friendItems.remove(newFriendsItem);
        Collections.sort(friendItems);
        friendItems.add(newFriendsItem);

        // The cast means only a FriendFragment may be assigned as view.
        if (null != view) {
            FriendFragment fragment = (FriendFragment) view;
            fragment.refreshFriendList();
        }
    }

    public final void removeFriend(long uid) {
        FriendItem curFriendItem = null;
        // 本地移除
        for (FriendItem friendItem : friendItems) {
            FriendExtra friend = friendItem.friend.get();
            if (friend != null && friend.getUid() == uid) {
                curFriendItem = friendItem;
                break;
            }
        }
        // An unknown uid leaves both the list and the view untouched.
        if (null == curFriendItem) return;
        // Removing keeps the remaining order, so no re-sort is needed before the redraw.
        friendItems.remove(curFriendItem);

        if (null != view) {
            FriendFragment fragment = (FriendFragment) view;
            fragment.refreshFriendList();
        }
    }

    public final void addFriendIfAbsent(long uid) {
        boolean isFound = false;
        // 查找是否已在列表中
        for (FriendItem friendItem : friendItems) {
            FriendExtra friend = friendItem.friend.get();
            if (friend == null) continue;
            if (uid == friend.getUid()) {
                isFound = true;
                break;
            }
        }
        // 未在好友列表中, 添加到列表
        if (!isFound) {
            FriendExtra friend = UserDaoImpl.getFriend(uid);
            // A uid missing from the local database is ignored, so the friend must already be
            // saved before this call.
            if (friend == null) return;
            friendItems.add(new FriendItem(this, friend));

            // The re-sort moves the new friend to its ordered place and puts newFriendsItem back
            // at the end.
            refreshList();
        }
    }
}
