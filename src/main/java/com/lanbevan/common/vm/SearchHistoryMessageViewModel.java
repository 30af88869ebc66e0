/*
 * Searches one chat room's messages for a keyword and shows the hits as MessageSearchItem rows.
 * The screen sets isGroup and roomId first, because searchMessages reads both when it builds the
 * query. The query runs on an io thread, and its result replaces the whole messages list on the
 * main thread. Each row gets this view model as its parent.
 */
package com.lanbevan.common.vm;

import app.resources.common.R;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;


import java.util.ArrayList;
import java.util.List;

import recycler.ObservableValue;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.search.ui.MessageSearchItem;

public class SearchHistoryMessageViewModel extends BaseViewModel {

    /**
     * Read by searchMessages when the query is built, so changing it later does not affect a
     * search already under way.
     */
    public final ObservableBoolean isGroup = new ObservableBoolean();
    public final ObservableLong roomId = new ObservableLong();

    public final ObservableField<FriendExtra> friend = new ObservableField<>();
    public final ObservableField<String> placeholder = new ObservableField<>("");
    public final ObservableField<GroupExtra> group = new ObservableField<>();
    /**
     * Replaced as a whole in onSuccess, never appended to, so rows from an earlier keyword do not
     * stay behind.
     */
    public final ObservableArrayList<MessageSearchItem> messages = new ObservableArrayList<>();
    // 87: data-binding variable id of the item layout
    public final ObservableValue<MessageSearchItem> itemBinding = ObservableValue.of(87, R.layout.common_adapter_item_search_message_history);

    public SearchHistoryMessageViewModel(Application application) {
        super(application);

    }

    public final ObservableField<String> keyword = new ObservableField<>("");

    public final void searchMessages(String newKeyword) {
        // Set before the query starts, so the bound text shows the new keyword even if the search
        // fails.
        keyword.set(newKeyword);
        MessageDaoRxImpl
                .searchMessageRx(newKeyword, isGroup.get(), roomId.get())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base class's addDisposable, tying its
                        // lifetime to this view model.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // Unchecked cast: the result must be a list of MessageExtra, or a
                        // ClassCastException is thrown here.
                        List<MessageExtra> messageExtra = (List<MessageExtra>) result;
                        List<MessageSearchItem> newMessages = new ArrayList<>();
                        for (MessageExtra message :
                                messageExtra) {
                            newMessages.add(new MessageSearchItem(SearchHistoryMessageViewModel.this, message));
                        }
                        // The new rows are built first, so the list is cleared and refilled in two
                        // back-to-back calls rather than one row at a time.
                        messages.clear();
                        messages.addAll(newMessages);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * 清除关键字按键
     */
    public final View.OnClickListener clearKeywordListener = (View.OnClickListener) view -> {
        // Only resets the bound text; messages keeps its rows until searchMessages runs again.
        keyword.set("");
    };

}
