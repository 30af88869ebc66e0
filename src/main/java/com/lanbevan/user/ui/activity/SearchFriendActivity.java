/*
 * Filters stored friends live as the keyword changes. initData gives the list a linear layout
 * manager and registers a property-change callback on the view model's keyword through
 * addUntilDestroy. Each change runs search, which rebuilds vm.items from a database query keyed on
 * the current text.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.SearchFriendBindingBase;
import app.user.binding.SearchFriendItem;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.SearchFriendViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.ui.widget.KitLinearLayoutManager;

/**
 * Search my friends by name, alias or account as the keyword is typed (local data only).
 */
@Route(path = "/v29/user/search/friend/list")
public class SearchFriendActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search_friend;
    }

    @Override
    public final int getVariableId() {
        return 84;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SearchFriendViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((SearchFriendBindingBase) binding).toolbar, true);
    }

    @Override
    public void initData() {
        SearchFriendViewModel vm = (SearchFriendViewModel) viewModel;
        ((SearchFriendBindingBase) binding).recyclerView.setLayoutManager(new KitLinearLayoutManager(this));
        // Every change of keyword, such as each typed character, reruns the whole search with the
        // current value.
        addUntilDestroy(vm.keyword, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                search(vm.keyword.get());
            }
        });
    }

    /** Shows the friends matching keyword; an empty keyword clears the list. */
    public void search(String keyword) {
        SearchFriendViewModel vm = (SearchFriendViewModel) viewModel;
        // The list is cleared before the empty check, so erasing the keyword also empties the
        // results shown.
        vm.items.clear();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The query runs synchronously inside search. Each matching FriendExtra is wrapped in a
        // new SearchFriendItem tied to the view model and appended in the order the query returns.
        for (FriendExtra friend : UserDaoImpl.getFriendExtraByKeyWord(keyword)) {
            SearchFriendItem item = new SearchFriendItem(vm);
            item.friendExtra.set(friend);
            vm.items.add(item);
        }
    }
}
