/*
 * Holds the observable list of JoinRequestItem rows and the ObservableValue tying them to the join
 * request item layout, for a bound list; the list starts empty and nothing in this class fills it.
 */
package com.lanbevan.group.vm;

import app.kit.resources.R;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import app.group.action.JoinRequestItem;

import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import recycler.ObservableValue;

public class GroupMemberRequestViewModel extends BaseViewModel {

    public final ObservableArrayList<JoinRequestItem> requests = new ObservableArrayList<>();
    public final ObservableValue<JoinRequestItem> adapter = ObservableValue.create(50, R.layout.kit_adapter_group_member_request_item);

    public GroupMemberRequestViewModel(Application application) {
        super(application);
    }
}
