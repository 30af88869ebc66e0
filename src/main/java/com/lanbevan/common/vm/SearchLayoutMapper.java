package com.lanbevan.common.vm;

import app.resources.common.R;

import androidx.annotation.NonNull;

import kk.f_2;
import kk.g_2;

/**
 * Maps each search row type to its layout under one shared binding variable.
 */
public final class SearchLayoutMapper implements g_2<SearchItemViewModel> {

    // 86: data-binding variable id of the item layouts
    @Override
    public final void a(@NonNull f_2 itemBinding, SearchItemViewModel vm) {
        // No default branch: a new ItemType added without a case here leaves the binding's
        // previous values untouched.
        switch (vm.type) {
            case Empty:
                itemBinding.b = 86;
                itemBinding.c = R.layout.common_adapter_item_search_empty;
                break;
            case Blank:
                itemBinding.b = 86;
                itemBinding.c = R.layout.common_adapter_item_search_blank;
                break;
            case Head:
                itemBinding.b = 86;
                itemBinding.c = R.layout.common_adapter_item_search_head;
                break;
            case FriendItem:
                itemBinding.b = 86;
                itemBinding.c = R.layout.common_adapter_item_search_friend;
                break;
            // All three "more" row types share one layout; their difference lies only in what the
            // click opens.
            case FriendMore:
            case GroupMore:
            case MessageHistoryMore:
                itemBinding.b = 86;
                itemBinding.c = R.layout.common_adapter_item_search_more;
                break;
            case GroupItem:
                itemBinding.b = 86;
                itemBinding.c = R.layout.common_adapter_item_search_group;
                break;
            // Message history headers reuse the plain header layout.
            case MessageHistoryHead:
                itemBinding.b = 86;
                itemBinding.c = R.layout.common_adapter_item_search_head;
                break;
            case MessageHistoryItem:
                itemBinding.b = 86;
                itemBinding.c = R.layout.common_adapter_item_search_message;
                break;
        }
    }
}
