/*
 * Switches the contacts screen's view pager to a fixed tab index when clicked, reading the pager
 * from the binding of the fragment that the given owner holds.
 */
package com.lanbevan.user.ui.fragment;

import app.databinding.ContactsBindingBase;

import android.view.View;

import com.selmetix.kit.common.WindFragment;

public final class TabSwitchClickListener implements View.OnClickListener {
    public final ContactsFragment.TabOwner owner;
    public final int tabIndex;

    public TabSwitchClickListener(ContactsFragment.TabOwner owner, int index) {
        this.owner = owner;
        tabIndex = index;
    }

    @Override
    public final void onClick(View view) {
        WindFragment fragment = this.owner.fragment;
        ((ContactsBindingBase) fragment.binding).viewPager.setCurrentItem(tabIndex);
    }
}
