/*
 * Binds the group join-request screen: the view model supplies an observable list of requests and
 * an item-view factory, which are handed together to RecyclerBindingAdapter for the request list.
 * A new view model sets 0x2, a change reported by the registered list sets 0x1, and invalidateAll
 * sets 0x4. Any of these makes executeBindings call setAdapter again with the current pair.
 */
package app.databinding;

import app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import app.group.action.JoinRequestItem;

import com.lanbevan.group.vm.GroupMemberRequestViewModel;

import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

public final class GroupMemberRequestBindingImpl extends GroupMemberRequestBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public GroupMemberRequestBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots hold the root, the RecyclerView and the toolbar. The toolbar comes from the
        // id map as slot 2.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private GroupMemberRequestBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // This superclass takes the root first and the binding component last, unlike the other
        // bindings here.
        super(root
            , (Toolbar) bindings[2]
            , (RecyclerView) bindings[1]
            , bindingComponent);
        this.requestList.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so a full invalidation rebinds the adapter.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the binding id of the view model variable
        if (51 == variableId) {
            this.viewModel = (GroupMemberRequestViewModel) variable;
            synchronized(this) {
                // A new view model sets 0x2, which also falls in 0x7 and so makes the next pass
                // hand the new list and factory to the adapter.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the requests list. Changes reported with field id 0 mark it dirty.
            return onChangeViewModelJoinRequests((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelJoinRequests(ObservableList ViewModelJoinRequests, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableValue<JoinRequestItem> viewModelItemViewFactory = null;
        ObservableArrayList viewModelJoinRequests = null;
        GroupMemberRequestViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // Both values come from the same view model. With no view model, both stay
                    // null and setAdapter receives nulls.
                    viewModelJoinRequests = viewModel.requests;
                    viewModelItemViewFactory = viewModel.adapter;
                }
                // Only the list is observed. Replacing the adapter field on the view model
                // triggers nothing until a list change or a new view model arrives.
                updateRegistration(0, viewModelJoinRequests);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Every dirty bit leads to this one call, so list mutations, a new view model and
            // invalidation all pass through RecyclerBindingAdapter.setAdapter.
            RecyclerBindingAdapter.setAdapter(this.requestList, viewModelItemViewFactory, viewModelJoinRequests);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.joinRequests
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
