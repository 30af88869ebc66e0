/*
 * Chooses the layout for each row of the "more" results list from its type. Head, Empty,
 * FriendMore and GroupMore get their own layouts, and every other type uses the message layout.
 */
package com.lanbevan.common.vm;

import app.resources.common.R;

import androidx.annotation.NonNull;

import recycler.ObservableValue;
import binding.LayoutSelector;

public final class SearchMoreLayoutMapper implements LayoutSelector<SearchMoreItemViewModel> {

    // 88: data-binding variable id of the item layouts
    @Override
    public final void select(@NonNull ObservableValue itemBinding, SearchMoreItemViewModel vm) {
        // SearchMoreItemViewModel builds FriendItem, GroupItem and MessageHistoryItem rows, and
        // all three reach the default branch.
        switch (vm.type) {
            case Empty:
                itemBinding.variableId = 88;
                itemBinding.layoutId = R.layout.common_adapter_item_search_more_empty;
                break;
            case Head:
                itemBinding.variableId = 88;
                itemBinding.layoutId = R.layout.common_adapter_item_search_more_head;
                break;
            case FriendMore:
                itemBinding.variableId = 88;
                itemBinding.layoutId = R.layout.common_adapter_item_search_more_friend;
                break;
            case GroupMore:
                itemBinding.variableId = 88;
                itemBinding.layoutId = R.layout.common_adapter_item_search_more_group;
                break;
            // Catches every type not listed above, so any new ItemType value shows as a message
            // row.
            default:
                itemBinding.variableId = 88;
                itemBinding.layoutId = R.layout.common_adapter_item_search_more_message;
                break;
        }
    }
}
