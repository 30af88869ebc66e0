/*
 * Loads the friends from the local database once, when the model is built, off the main thread,
 * and turns each into a row item that holds this model. The rows are sorted and placed in two
 * lists. allFriends keeps the full set. friends is the observable list the screen binds. A load
 * replaces both lists rather than appending to them, so calling loadFriends again shows no
 * duplicate rows.
 */
package com.lanbevan.message.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.message.chat.ForwardFriendItem;
import binding.ItemBinder;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Forward to a friend: the friends from the local database (sorted by their index letter), with a
 * filtered copy the search box narrows down.
 */
public class ForwardFriendMessageViewModel extends BaseViewModel {

    /** The screen, which confirms and forwards. */
    public interface ForwardFriendView {
    }

    public ForwardFriendView view;
    /** Every friend. */
    public final ArrayList<ForwardFriendItem> allFriends = new ArrayList<>();
    /** The friends shown (the search result). */
    public final ObservableArrayList<ForwardFriendItem> friends = new ObservableArrayList<>();
    /**
     * Every row uses the same layout; the item is not looked at.
     */
    public final ItemBinder<ForwardFriendItem> itemBinding = (value, item) -> {
        value.variableId = 21;
        value.layoutId = com.lanbevan.R.layout.adapter_forward_friend_message;
    };

    public ForwardFriendMessageViewModel(@NonNull Application application) {
        super(application);
        loadFriends();
    }

    public final void loadFriends() {
        // UserDaoImpl.getFriends runs on the io scheduler, while the rows are built and the lists
        // changed on the main thread; the subscription is registered through addDisposable.
        addDisposable(Single.fromCallable(UserDaoImpl::getFriends)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    List<ForwardFriendItem> items = new ArrayList<>();
                    for (FriendExtra friend : list) {
                        items.add(new ForwardFriendItem(this, friend));
                    }
                    // Collections.sort uses ForwardFriendItem's natural order, so that class must
                    // be Comparable; sorting happens once, before either list is filled.
                    Collections.sort(items);
                    // Clearing first makes a reload replace the old rows; on a load error the
                    // subscriber only prints the stack trace and both lists keep their previous
                    // contents.
                    allFriends.clear();
                    allFriends.addAll(items);
                    // friends receives the same item objects as allFriends, not copies, so a
                    // search can later refill friends from allFriends.
                    friends.clear();
                    friends.addAll(items);
                }, Throwable::printStackTrace));
    }
}
