/*
 * Holds the candidates for a group ownership transfer as GroupOwnerTransferItem rows bound to the
 * translate member layout, plus lists for the current selection and the full candidate set.
 * setMembers rebuilds the rows from whatever list it is given, so either a subset or all of
 * allMembers can be shown.
 */
package com.lanbevan.group.vm;

import app.kit.resources.R;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import app.group.action.GroupOwnerTransferItem;

import com.selmetix.imlib.db.inner.GroupMemberExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import recycler.ObservableValue;

public class GroupTranslateOwnerViewModel extends BaseViewModel {

    public long groupId;
    public final ArrayList<GroupMemberExtra> selectedMembers = new ArrayList<>();
    /** Every admin offered, kept so that clearing the search shows them all again. */
    public final ArrayList<GroupMemberExtra> allMembers = new ArrayList<>();
    public final ObservableArrayList<GroupOwnerTransferItem> items = new ObservableArrayList<>();
    public final ObservableValue<GroupOwnerTransferItem> adapter =
            ObservableValue.create(58, R.layout.kit_adapter_item_group_translate_member);

    public GroupTranslateOwnerViewModel(Application application) {
        super(application);
    }

    public final void setMembers(List<GroupMemberExtra> members) {
        // Clearing first makes each call replace the rows, and an empty list leaves none. Each
        // item gets this view model, with its member set through selectedMember.
        items.clear();
        for (GroupMemberExtra member : members) {
            GroupOwnerTransferItem item = new GroupOwnerTransferItem(this);
            item.selectedMember.set(member);
            items.add(item);
        }
    }
}
