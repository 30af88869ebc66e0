/*
 * Maps a tap on the contacts pop-up menu to the matching click listener held by the fragment's
 * ContactsViewModel.
 */
package com.lanbevan.user.ui.fragment;

import com.lanbevan.user.vm.ContactsViewModel;

import widget.PopupMenu;

/**
 * Rows of the contacts "+" menu: new friends, group join requests, block list.
 */
public final class ContactsMenuClickListener implements PopupMenu.ItemClickListener {
    public final ContactsFragment fragment;

    public ContactsMenuClickListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        ContactsViewModel viewModel = (ContactsViewModel) fragment.viewModel;
        // Positions follow the menu's row order, 0 to 2, and any other position does nothing; each
        // listener is called with a null view, so one that reads its view gets null.
        if (position == 0) {
            viewModel.newFriendListener.onClick(null);
        } else if (position == 1) {
            viewModel.groupRequestListener.onClick(null);
        } else if (position == 2) {
            viewModel.blankUserListListener.onClick(null);
        }
    }
}
