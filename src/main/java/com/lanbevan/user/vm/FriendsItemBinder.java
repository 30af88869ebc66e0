/*
 * Chooses the layout that each FriendItem row is drawn with. The variable id is 120 in both cases,
 * so only the layout differs.
 */
package com.lanbevan.user.vm;

import binding.ItemBinder;
import recycler.ObservableValue;
import com.lanbevan.app.R;

import androidx.annotation.NonNull;

import com.selmetix.imlib.db.inner.FriendExtra;

import app.user.binding.FriendItem;

/**
 * Picks the contact layout for entries holding a friend and the count layout otherwise.
 */
public final class FriendsItemBinder implements ItemBinder<FriendItem> {
    @Override
    public final void bind(@NonNull ObservableValue binding, FriendItem item) {
        FriendExtra friendExtra = item.friend.get();
        // A null friend value selects adapter_item_contacts_num, and every other item gets
        // adapter_item_contacts.
        if (friendExtra != null) {
            binding.variableId = 120;
            binding.layoutId = R.layout.adapter_item_contacts;
        } else {
            binding.variableId = 120;
            binding.layoutId = R.layout.adapter_item_contacts_num;
        }
    }
}
