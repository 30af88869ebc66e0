/*
 * Searches the local database for friends, groups and chat messages matching the typed text. It
 * shows the results as a sectioned list of SearchItemViewModel rows. Setting query triggers search
 * through a property callback. Search records the text in keyword, runs four DAO queries on an io
 * thread and combines them into a ChatExtraCache. On the main thread it passes that cache to
 * showResults, but only if keyword still holds the same text. showResults rebuilds items from
 * scratch, with at most SECTION_SIZE rows per section plus a "more" row.
 */
package com.lanbevan.common.vm;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoRxImpl;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.imlib.db.inner.UserMessageSearchCountBean;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import android.text.TextUtils;

import androidx.databinding.Observable;

import app.chat2.ChatExtraCache;
import app.search.ui.SearchCountMerger;
import app.search.ui.SearchResultCombiner;
import app.search.ui.SearchResultListSetter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchViewModel extends BaseViewModel {
    public final ObservableArrayList<SearchItemViewModel> items = new ObservableArrayList<>();

    public final SearchLayoutMapper layoutMapper = new SearchLayoutMapper();

    public final ObservableField<String> keyword = new ObservableField<>("");

    public final ObservableField<String> query = new ObservableField<>("");

    /**
     * The list starts with a single Empty row, so the screen shows its empty state before anything
     * is typed.
     */
    public SearchViewModel(Application application) {
        super(application);
        keyword.set("");
        items.clear();
        items.add(new SearchItemViewModel(this, SearchItemViewModel.ItemType.Empty));
        // Fires on every change to query, including when clearQueryListener sets it to "", which
        // leads search to restore the Empty row.
        query.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                search(query.get());
            }
        });
    }

    /**
     * Rows shown per kind before a "more" row.
     */
    public static final int SECTION_SIZE = 3;

    /**
     * Searches friends, groups and chat messages in the local database; an empty text shows the
     * empty state again.
     */
    public final void search(String text) {
        // Set before anything else, so a result from an older search fails the equality check in
        // the subscriber and is dropped.
        keyword.set(text);
        // Covers both null and "", which skip the database and show only the Empty row.
        if (TextUtils.isEmpty(text)) {
            items.clear();
            items.add(new SearchItemViewModel(this, SearchItemViewModel.ItemType.Empty));
            return;
        }
        // Friends and groups are zipped by SearchResultCombiner, and group and user message counts
        // by SearchCountMerger; SearchResultListSetter then joins both into the cache. If any of
        // the four queries fails, the whole chain errors and the list keeps its previous rows.
        addDisposable(Single.zip(UserDaoRxImpl.getFriendRxByKeyWord(text), GroupDaoImpl.getGroupRxByKeyWord(text), new SearchResultCombiner())
                .zipWith(Single.zip(MessageDaoRxImpl.searchGroupMessageCount(text), MessageDaoRxImpl.searchUserMessageCount(text), new SearchCountMerger()),
                        new SearchResultListSetter())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cache -> {
                    // A newer search replaced this one while it ran.
                    if (text.equals(keyword.get())) {
                        showResults(cache);
                    }
                }, e -> {
                }));
    }

    /**
     * Builds up to three sections in a fixed order: contacts, group chats, then chat records.
     * Example: 5 friends, no groups and 2 matching rooms give Head, 3 friends and FriendMore, then
     * Blank, MessageHistoryHead and 2 message rows, for 9 rows in all.
     */
    private void showResults(ChatExtraCache cache) {
        items.clear();
        if (!cache.friends.isEmpty()) {
            items.add(new SearchItemViewModel(this, "联系人", SearchItemViewModel.ItemType.Head));
            // Stops at SECTION_SIZE, so with 5 friends only the first 3 are shown.
            for (int i = 0; i < cache.friends.size() && i < SECTION_SIZE; i++) {
                items.add(new SearchItemViewModel(this, cache.friends.get(i)));
            }
            // Strictly greater than: exactly 3 friends gives no "more" row.
            if (cache.friends.size() > SECTION_SIZE) {
                items.add(new SearchItemViewModel(this, "更多联系人", SearchItemViewModel.ItemType.FriendMore));
            }
        }
        if (!cache.groups.isEmpty()) {
            // A Blank separator only goes between sections, never above the first one.
            if (!items.isEmpty()) {
                items.add(new SearchItemViewModel(this, SearchItemViewModel.ItemType.Blank));
            }
            items.add(new SearchItemViewModel(this, "群聊", SearchItemViewModel.ItemType.Head));
            for (int i = 0; i < cache.groups.size() && i < SECTION_SIZE; i++) {
                items.add(new SearchItemViewModel(this, cache.groups.get(i)));
            }
            if (cache.groups.size() > SECTION_SIZE) {
                items.add(new SearchItemViewModel(this, "更多群聊", SearchItemViewModel.ItemType.GroupMore));
            }
        }
        if (!cache.searchCounts.isEmpty()) {
            if (!items.isEmpty()) {
                items.add(new SearchItemViewModel(this, SearchItemViewModel.ItemType.Blank));
            }
            items.add(new SearchItemViewModel(this, "聊天记录", SearchItemViewModel.ItemType.MessageHistoryHead));
            for (int i = 0; i < cache.searchCounts.size() && i < SECTION_SIZE; i++) {
                items.add(new SearchItemViewModel(this, cache.searchCounts.get(i)));
            }
            if (cache.searchCounts.size() > SECTION_SIZE) {
                items.add(new SearchItemViewModel(this, "更多聊天记录", SearchItemViewModel.ItemType.MessageHistoryMore));
            }
        }
        // Reached only when all three result lists are empty.
        if (items.isEmpty()) {
            items.add(new SearchItemViewModel(this, SearchItemViewModel.ItemType.Empty));
        }
    }

    /**
     * Goes through query rather than calling search directly, so the callback set up in the
     * constructor runs the search.
     */
    public final View.OnClickListener clearQueryListener = (View.OnClickListener) view -> {
        query.set("");
    };
}
