/*
 * Binds a screen holding a toolbar and a RecyclerView to a GroupMemberBannedListViewModel by
 * passing the view model's item binder and its observable banned-member list to
 * RecyclerBindingAdapter.setAdapter. setVariable, a change to the observed list and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings reads and clears the bits,
 * and because every bit leads to the same single adapter call, any of them reapplies the adapter.
 */
package app.databinding;

import com.app.client.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemBinder;
import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;
import app.group.action.BannedMemberItem;

import com.lanbevan.group.vm.GroupMemberBannedListViewModel;

public final class GroupMemberBannedListBinding2 extends GroupMemberBannedListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar has an id but no binding expression, and listing it here places it at index
        // 2 of the mapped array so it can be handed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    /**
     * Bits: 0x1 means the list changed, 0x2 means a new viewModel and 0x4 means a full refresh.
     */
    public long mDirtyFlags = -1L;

    public GroupMemberBannedListBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array has 3 slots: 0 is the root LinearLayout, 1 the RecyclerView and 2 the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // the views are mapped before the base constructor runs
    private GroupMemberBannedListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar and RecyclerView go to the base class, and recyclerView below is that
        // base-class field.
        super(root,
            (Toolbar) bindings[2],(RecyclerView) bindings[1],bindingComponent);
        recyclerView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableValue<BannedMemberItem> viewModelItemBinding = null;
        GroupMemberBannedListViewModel viewModel = mViewModel;
        ObservableArrayList viewModelBannedMembers = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.bannedMembers
                    viewModelBannedMembers = viewModel.bannedMembers;
                }
                // Registering under local id 0 routes changes to bannedMembers back through
                // onFieldChange(0, ...). With a null viewModel this registers null and drops any
                // earlier listener.
                updateRegistration(0, viewModelBannedMembers);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs for any dirty bit, including a pure list change, so the same list object
            // is passed again. With a null viewModel both the binder and the list are null.
            RecyclerBindingAdapter.setAdapter(this.recyclerView, viewModelItemBinding, viewModelBannedMembers);
        }
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings.
     */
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
        switch(variableId) {
            // 47 selects viewModel and sets 0x2. Any other id returns false.
            case 47 :
                mViewModel = (GroupMemberBannedListViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(47);
                super.requestRebind();
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 marks the list dirty. Any other id returns false, and then no
                // rebind is scheduled.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
}
