/*
 * Backs the blocked-user list screen. On construction it loads blocked users from the local
 * database and the black list from the server. Observers on the main thread fill blankUsers from
 * the local list and from the server list. removeFromBlankList unblocks one user on the server,
 * then locally, and hands the row to a remove observer.
 */
package com.lanbevan.user.vm;

import androidx.appcompat.widget.ApiServiceFactory;
import app.shared.resources.R;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import app.user.binding.BlankUserItem;
import app.user.binding.BlankUserListObserver;
import app.user.binding.BlankUserRemoveObserver;
import app.user.binding.BlankUserSingleObserver;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.UserDaoRxImpl;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;



import wallet.UserListFunction;
import wallet.UserListMapper;
import app.wallet.WalletApi;

import java.util.List;

import recycler.ObservableValue;

import schedulers.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BlankUserViewModel extends BaseViewModel {

    /**
     * Filled and emptied only through the observer classes, on the main thread.
     */
    public final ObservableArrayList blankUsers = new ObservableArrayList<>();
    public final ObservableValue<BlankUserItem> itemAdapter = ObservableValue.of(1, R.layout.adapter_user_item_blank_user);

    public BlankUserViewModel(Application application) {
        super(application);
        // Both loads start at once and run on their own, so neither waits for the other and their
        // results can arrive in either order.
        loadBlankUser();
        loadBlackList();
    }

    private void loadBlankUser() {
        Single<List<FriendExtra>> blankUserList = UserDaoRxImpl.getBlankUserList();
        // Work runs on the io scheduler, and the final observeOn delivers the result to
        // BlankUserSingleObserver on the main thread.
        Single<List<FriendExtra>> scheduledList = blankUserList
                .subscribeOn(RxSchedulers.io)
                .observeOn(RxSchedulers.io);
        scheduledList.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlankUserSingleObserver(BlankUserViewModel.this));
    }

    private void loadBlackList() {
        BlankUserListObserver observer = new BlankUserListObserver(BlankUserViewModel.this);
        Observable request = ApiServiceFactory.create(WalletApi.class).getBlackList()
                .compose(HttpResultTransformer.handle_result());
        // The server response goes through two mapping steps into the form the list observer
        // consumes, and the result is delivered on the main thread.
        request.map(new UserListMapper())
                .map(new UserListFunction())
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Unblocks the row's user (a stored friend is a friend again, relation 2); the row goes away
     * once the server has done it.
     */
    public void removeFromBlankList(BlankUserItem item) {
        WalletApi api = ApiServiceFactory.create(WalletApi.class);
        // ignoreElements keeps only completion or error from the server call, so the local
        // relation update in andThen runs only after the server succeeds. A server error skips it
        // and goes straight to the observer.
        api.removeBlackList(item.friendExtra.get().getUid())
                .compose(HttpResultTransformer.handle_result())
                .ignoreElements()
                .andThen(UserDaoRxImpl.updateUserBlank(item.friendExtra.get().getUid(), 2))
                .subscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlankUserRemoveObserver(this, item));
    }
}
