/*
 * Binds a UserBillTabViewModel to a list screen by passing the model's items and item binding to
 * RecyclerBindingAdapter.setItems. setVariable sets bit 0x2, a change reported by the registered
 * list sets 0x1, and invalidateAll sets 0x4. executeBindings takes and clears these bits. When any
 * of the three is set, it re-reads the model, re-registers the list in slot 0 and calls setItems
 * again.
 */
package app.databinding;

import recycler.RecyclerBindingAdapter;
import recycler.ObservableValue;
import app.main.res.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbevan.user.vm.UserBillTabViewModel;
import app.user.binding.BillTabItemViewModel;

public final class UserBillTabBinding2 extends UserBillTabBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The swipe layout has no binding expression, so mapBindings places it at slot 2 of the
        // 3-entry array.
        sViewsWithIds.put(R.id.swipe, 2);
    }
    // dirty flag
    public long dirtyFlags = -1L;

    public UserBillTabBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private UserBillTabBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 is cast to RecyclerView and slot 2 to SwipeRefreshLayout for the superclass; slot
        // 0 is the ConstraintLayout root.
        super(bindingComponent, root, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[2]);
        this.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first pass always calls setItems.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only variable id 95 is accepted and stored as viewModel with bit 0x2; other ids return
        // false.
        if (95 == variableId) {
            this.viewModel = (UserBillTabViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(95);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the items list, is ever registered, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        UserBillTabViewModel viewModel = this.viewModel;
        ObservableArrayList viewModelItems = null;
        ObservableValue<BillTabItemViewModel> viewModelItemBinding = null;
        // Any of bits 0 to 2 triggers the update. Example: a list change leaves 0x1, and 0x1 & 0x7
        // = 0x1, so the whole list is passed to setItems again.
        long changedFlags = dirtyFlags & 0x7L;
        if (changedFlags != 0L) {
            // With a null view model, items and binding stay null. updateRegistration(0, null)
            // then drops the old list's listener, and setItems receives nulls.
            if (viewModel != null) {
                viewModelItemBinding = viewModel.itemBinding;
                viewModelItems = viewModel.items;
            } else {
                viewModelItemBinding = null;
            }
            updateRegistration(0, viewModelItems);
        } else {
            viewModelItems = null;
        }
        // batch finished
        if (changedFlags != 0L) {
            // setItems always receives the item binding and the list as a pair from the same view
            // model.
            RecyclerBindingAdapter.setItems(this.recyclerView, viewModelItemBinding, viewModelItems);
        }
    }
}
