/*
 * Wires a friend-group list screen. A view model supplies an observable groups list and an
 * item-binding value, and executeBindings passes both to RecyclerBindingAdapter for the single
 * RecyclerView. setVariable and onFieldChange set bits in a long dirty-flag field under the
 * object's lock. requestRebind schedules executeBindings, which reads and clears those bits before
 * touching views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.FriendGroupViewModel;
import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;
import app.user.binding.FriendGroupItem;

public final class FriendGroupListBindingImpl extends FriendGroupListBinding {

    /**
     * Bit 0x1 marks the groups list changed, 0x2 a new view model and 0x4 a full invalidation;
     * zero means nothing is pending.
     */
    public long dirtyFlags;

    public FriendGroupListBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Two binding slots: slot 0 is the root FrameLayout and slot 1 the RecyclerView; no ids or
        // includes are mapped.
        this(component, view, mapBindings(component, view, 2, null, null));
    }

    private FriendGroupListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the invalidation bit is set, but it falls inside the 0x7 mask in
                // executeBindings, so every binding reruns.
                this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            this.mViewModel = (FriendGroupViewModel) variable;
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(30);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a change that lands while views are being updated
            // sets fresh bits and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        ObservableArrayList viewModelGroups = null;
        ObservableValue<FriendGroupItem> viewModelAdapterBinding = null;
        FriendGroupViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.groups
                    viewModelGroups = viewModel.groups;
                    // read viewModel.adapterBinding
                    viewModelAdapterBinding = viewModel.adapterBinding;
                }
                // Runs even with a null view model, so observation moves to the new groups list as
                // field 0, or is cleared for null, before the adapter is rebound.
                this.updateRegistration(0, viewModelGroups);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerBindingAdapter.bind(this.recyclerView, viewModelAdapterBinding, viewModelGroups);
        }
    }
}
