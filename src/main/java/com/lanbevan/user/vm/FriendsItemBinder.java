package com.lanbevan.user.vm;

import com.lanbevan.app.R;

import androidx.annotation.NonNull;

import com.selmetix.imlib.db.inner.FriendExtra;

import app.user.binding.FriendItem;

/**
 * Picks the contact layout for entries holding a friend and the count layout otherwise.
 */
public final class FriendsItemBinder implements kk.g_2<FriendItem> {
    @Override
    public final void a(@NonNull kk.f_2 binding, Object item) {
        // Items with a friend get the contact layout and the placeholder gets the count layout;
        // both bind variable id 120.
        FriendExtra friendExtra = ((FriendItem) item).friend.get();
        if (friendExtra != null) {
            binding.b = 120;
            binding.c = R.layout.adapter_item_contacts;
        } else {
            binding.b = 120;
            binding.c = R.layout.adapter_item_contacts_num;
        }
    }
}
