/*
 * Loads friend groups for display. On construction it takes the local group list as an Rx stream,
 * passes it through FriendGroupListWithDefaultMapper, maps that output to FriendGroupItem objects
 * with FriendGroupItemMapper2, and hands the result to FriendGroupListObserver on the main thread.
 * At the same time it asks ContactRepository to sync friend tags, and the base class tracks that
 * subscription. Both completion and errors of the sync are ignored here.
 */
package com.lanbevan.user.vm;

import recycler.ObservableValue;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.CompletableObserver;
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

public class FriendGroupViewModel extends BaseViewModel {

    public interface GroupView {

    }

    public GroupView view;
    public final ObservableArrayList<FriendGroupItem> groups = new ObservableArrayList<>();
    public final ObservableValue<FriendGroupItem> adapterBinding = ObservableValue.of(29, R.layout.adapter_friend_groups_item);

    public FriendGroupViewModel(@NonNull Application application) {
        super(application);
        Observable observable = UserDaoImpl.getAllFriendGroupsRx();
        // The mappers are chained in order: the raw list goes through the with-default mapper
        // first, and FriendGroupItemMapper2 then receives its output.
        Observable withDefault = new ObservableMap<>(observable, new FriendGroupListWithDefaultMapper());
        Observable groupItems = new ObservableMap<>(withDefault, new FriendGroupItemMapper2(this));
        // The database read and unsubscription run on io threads, and only the observer runs on
        // the main thread, where it can touch bound fields.
        groupItems.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FriendGroupListObserver(this));

        ContactRepository.syncFriendTags(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                // Handed to addDisposable so the base view model tracks the sync subscription.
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
