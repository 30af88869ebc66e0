/*
 * A single-friend picker with live filtering. initData sets the activity as the view model's view
 * and installs a list layout manager. It then registers a callback on the search text that
 * rebuilds the shown list from the full list each time the text changes.
 */
package com.lanbevan.user.ui.activity;

import com.lanbevan.app.R;

import app.databinding.FriendSingleChooseBinding;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.user.vm.FriendSingleChooseViewModel;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.common.BaseActivity;

/**
 * Choose one friend (typing filters the list); the friend's id is returned as "user_id".
 */
@Route(path = "/v18/friend/single/choose")
public class FriendSingleChooseActivity extends BaseActivity implements FriendSingleChooseViewModel.ChooseView {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_friend_single_choose;
    }

    @Override
    public final int getVariableId() {
        return 33;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(FriendSingleChooseViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(((FriendSingleChooseBinding) binding).toolbar, true);
    }

    @Override
    public void initData() {
        FriendSingleChooseViewModel vm = (FriendSingleChooseViewModel) viewModel;
        vm.view = this;
        ((FriendSingleChooseBinding) binding).recyclerView.setLayoutManager(new com.selmetix.kit.ui.widget.KitLinearLayoutManager(this));
        // Registered through addUntilDestroy rather than directly on the field.
        addUntilDestroy(vm.searchText, new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // The filter is a case-sensitive substring test of the trimmed text against the
                // alias-or-name: " Al " keeps "Alice" but not "alice". Empty text keeps every
                // item, including items whose friend is null; any other text drops those items.
                // Matches keep the order they have in allFriends.
                String text = vm.searchText.get() == null ? "" : vm.searchText.get().trim();
                vm.selectedFriends.clear();
                for (app.user.binding.FriendSingleChooseItem item : vm.allFriends) {
                    com.selmetix.imlib.db.inner.FriendExtra f = item.friend.get();
                    if (text.isEmpty() || (f != null && String.valueOf(f.getShowAliasOrName()).contains(text))) {
                        vm.selectedFriends.add(item);
                    }
                }
            }
        });
    }
}
