/*
 * Chooses the layout for each SearchItemViewModel row from its type, so the list adapter can
 * inflate a different item view per row kind. Every row kind binds to the same variable id, and
 * only the layout changes. Some kinds share a layout: both head kinds, and all three "more" kinds.
 */
package com.lanbevan.common.vm;

import app.resources.common.R;

import androidx.annotation.NonNull;

import recycler.ObservableValue;
import binding.LayoutSelector;

public final class SearchLayoutMapper implements LayoutSelector<SearchItemViewModel> {

    // 86: data-binding variable id of the item layouts
    @Override
    public final void select(@NonNull ObservableValue itemBinding, SearchItemViewModel vm) {
        // Every ItemType value has a case and there is no default, so a value added to the enum
        // without a case here leaves itemBinding untouched.
        switch (vm.type) {
            case Empty:
                itemBinding.variableId = 86;
                itemBinding.layoutId = R.layout.common_adapter_item_search_empty;
                break;
            case Blank:
                itemBinding.variableId = 86;
                itemBinding.layoutId = R.layout.common_adapter_item_search_blank;
                break;
            case Head:
                itemBinding.variableId = 86;
                itemBinding.layoutId = R.layout.common_adapter_item_search_head;
                break;
            case FriendItem:
                itemBinding.variableId = 86;
                itemBinding.layoutId = R.layout.common_adapter_item_search_friend;
                break;
            // The three "more" rows look the same; SearchItemViewModel's click listener tells them
            // apart by type.
            case FriendMore:
            case GroupMore:
            case MessageHistoryMore:
                itemBinding.variableId = 86;
                itemBinding.layoutId = R.layout.common_adapter_item_search_more;
                break;
            case GroupItem:
                itemBinding.variableId = 86;
                itemBinding.layoutId = R.layout.common_adapter_item_search_group;
                break;
            // Uses the same head layout as Head, so message-history headings look like the other
            // section headings.
            case MessageHistoryHead:
                itemBinding.variableId = 86;
                itemBinding.layoutId = R.layout.common_adapter_item_search_head;
                break;
            case MessageHistoryItem:
                itemBinding.variableId = 86;
                itemBinding.layoutId = R.layout.common_adapter_item_search_message;
                break;
        }
    }
}
