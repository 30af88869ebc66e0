/*
 * Holds state for picking group members. members holds the rows, drawn through itemBinding with
 * the member ait item layout, and selectedMembers is a separate plain list. groupId and callback
 * are public fields for the caller to set.
 */
package com.lanbevan.group.vm;

import com.lanbevan.kit.R;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import app.group.action.AitMemberItem;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.util.ArrayList;

import recycler.ObservableValue;

public class GroupAitMemberChooseViewModel extends BaseViewModel {
    public final ObservableArrayList members = new ObservableArrayList();
    public final ObservableValue<AitMemberItem> itemBinding = ObservableValue.of(45, R.layout.kit_adapter_item_group_member_ait);
    public final ArrayList selectedMembers = new ArrayList();
    public long groupId;
    public ChooseCallback callback;

    public GroupAitMemberChooseViewModel(Application application) {
        super(application);
    }

    public static interface ChooseCallback {
    }
}
