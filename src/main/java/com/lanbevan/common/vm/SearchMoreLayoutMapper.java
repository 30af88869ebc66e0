package com.lanbevan.common.vm;

import app.resources.common.R;

import androidx.annotation.NonNull;

import kk.f_2;
import kk.g_2;

/**
 * Picks the item layout from the item's type; every branch uses the same binding variable, so only
 * the layout changes.
 */
public final class SearchMoreLayoutMapper implements g_2<SearchMoreItemViewModel> {

    // 88: data-binding variable id of the item layouts
    @Override
    public final void a(@NonNull f_2 itemBinding, SearchMoreItemViewModel vm) {
        switch (vm.type) {
            case Empty:
                itemBinding.b = 88;
                itemBinding.c = R.layout.common_adapter_item_search_more_empty;
                break;
            case Head:
                itemBinding.b = 88;
                itemBinding.c = R.layout.common_adapter_item_search_more_head;
                break;
            case FriendMore:
                itemBinding.b = 88;
                itemBinding.c = R.layout.common_adapter_item_search_more_friend;
                break;
            case GroupMore:
                itemBinding.b = 88;
                itemBinding.c = R.layout.common_adapter_item_search_more_group;
                break;
            // Anything not listed, including MessageHistoryItem, falls through to the message
            // layout.
            default:
                itemBinding.b = 88;
                itemBinding.c = R.layout.common_adapter_item_search_more_message;
                break;
        }
    }
}
