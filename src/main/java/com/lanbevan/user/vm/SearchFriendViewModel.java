/*
 * Holds the state of friend search results. items is an observable list of SearchFriendItem rows,
 * itemBinding draws each row with adapter_item_search_friend, and keyword starts out null.
 */
package com.lanbevan.user.vm;

import recycler.ObservableValue;
import app.main.res.R;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;


import app.user.binding.SearchFriendItem;

public class SearchFriendViewModel extends BaseViewModel {

    public final ObservableArrayList<SearchFriendItem> items = new ObservableArrayList<>();
    public final ObservableValue<SearchFriendItem> itemBinding = ObservableValue.of(122, R.layout.adapter_item_search_friend);
    public final ObservableField<String> keyword = new ObservableField<>();

    public SearchFriendViewModel(Application application) {
        super(application);
    }
}
