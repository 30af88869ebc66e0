/*
 * Holds the banned members of a group for display. bannedMembers rows are drawn through
 * itemBinding with the banned member item layout, and groupId is public for the caller to set.
 * Nothing is loaded here.
 */
package com.lanbevan.group.vm;

import com.lanbevan.kit.R;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import app.group.action.BannedMemberItem;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import recycler.ObservableValue;

public class GroupMemberBannedListViewModel extends BaseViewModel {
    public final ObservableArrayList bannedMembers = new ObservableArrayList();
    public final ObservableValue<BannedMemberItem> itemBinding = ObservableValue.of(46, R.layout.kit_adapter_item_group_member_banned);
    public long groupId;

    public GroupMemberBannedListViewModel(Application application) {
        super(application);
    }
}
