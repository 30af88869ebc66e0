/*
 * Binds the new-friend screen's RecyclerView to a NewFriendViewModel. Whenever the view model is
 * set, the binding is invalidated or its newFriends list changes, the list and the view model's
 * adapterBinding are handed together to RecyclerBindingAdapter.setItems. Only the list is
 * observed, through local slot 0.
 */
package app.databinding;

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

import app.R;
import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;
import app.user.binding.FriendRequestItem;
import com.lanbevan.user.vm.NewFriendViewModel;

public final class NewFriendListBinding extends NewFriendBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar is located by id and lands at slot 2 of the three-slot array; the root and
        // the RecyclerView occupy slots 0 and 1.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public NewFriendListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NewFriendListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root
            , (Toolbar) bindings[2]
            , (RecyclerView) bindings[1]
            , bindingComponent);
        this.recyclerView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so invalidateAll forces the single update group in
                // executeBindings.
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
        // Only id 129 is taken; other ids return false and leave the binding unchanged.
        if (129 == variableId) {
            this.mViewModel = (NewFriendViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(129);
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
                // Only local id 0 exists, the newFriends list. fieldId 0 covers list content changes.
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

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so a list change during the pass triggers
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewFriendViewModel viewModel = mViewModel;
        ObservableArrayList viewModelNewFriends = null;
        ObservableValue<FriendRequestItem> viewModelAdapterBinding = null;

        // Any of the three flags rereads both fields, so a replaced adapterBinding is also picked
        // up on the next list change. A null view model passes a null list and binding to
        // setItems.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.adapterBinding
                    viewModelAdapterBinding = viewModel.adapterBinding;
                    // read viewModel.newFriends
                    viewModelNewFriends = viewModel.newFriends;
                }
                // Moves the list listener to the current newFriends, or removes it when the list
                // is null.
                updateRegistration(0, viewModelNewFriends);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            RecyclerBindingAdapter.setItems(this.recyclerView, viewModelAdapterBinding, viewModelNewFriends);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newFriends
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
