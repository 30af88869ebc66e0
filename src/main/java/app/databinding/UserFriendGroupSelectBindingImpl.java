/*
 * Binds a UserFriendGroupSelectViewModel to a screen with a toolbar, a title TextView that acts as
 * the confirm button, and a RecyclerView of friend groups. setVariable and onFieldChange only set
 * bits in dirtyFlags and request a rebind; executeBindings takes and clears the bits under the
 * lock and updates just the views they cover. The bits are 0x1 items list changed, 0x2 view model
 * replaced and 0x4 full invalidation.
 */
package app.databinding;

import app.client.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.UserFriendGroupSelectViewModel;
import app.user.binding.FriendGroupSelectItemViewModel;
import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

public final class UserFriendGroupSelectBindingImpl extends UserFriendGroupSelectBinding  {

    @Nullable
    public static final SparseIntArray viewIndices;
    /**
     * Every bit set until the constructor's invalidateAll narrows it to 0x4, which matches both
     * masks 0x6 and 0x7.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    static {
        viewIndices = new SparseIntArray();
        // Only the toolbar is located by id, at index 3 of the four-slot bindings array.
        viewIndices.put(R.id.toolbar, 3);
    }
    public UserFriendGroupSelectBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndices));
    }
    private UserFriendGroupSelectBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Index 2 is the title TextView, 1 the group RecyclerView, 3 the toolbar and 0 the
        // ConstraintLayout.
        super(bindingComponent, root,
            (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            , (Toolbar) bindings[3]
            );
        this.titleText.setTag(null);
        this.groupList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the listener and list are set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 99 is accepted; bit 0x2 is in both 0x6 and 0x7, so a new view model
        // resets the confirm listener and the list. Other ids return false.
        if (99 == variableId) {
            this.mViewModel = (UserFriendGroupSelectViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(99);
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
                // field id 0 stands for any change of the observed list
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and zero under the lock so changes during the bind are kept for the next pass.
            this.dirtyFlags = 0;
        }
        UserFriendGroupSelectViewModel ViewModel = this.mViewModel;
        ObservableValue<FriendGroupSelectItemViewModel> ViewModelItemBinding = null;
        View.OnClickListener ViewModelConfirmClick = null;
        ObservableArrayList ViewModelItems = null;

        // Example: flags 0x1 (list changed) pass 0x7, so items and item binding are re-read and
        // the adapter reset, but fail 0x6, so the confirm listener is untouched.
        if ((dirtyFlags & 0x7L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.itemBinding
                    ViewModelItemBinding = ViewModel.itemBinding;
                    // read ViewModel.items
                    ViewModelItems = ViewModel.items;
                }
            // With no view model this passes null, dropping any earlier observation in slot 0.
            updateRegistration(0, ViewModelItems);


            if ((dirtyFlags & 0x6L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.confirmClick
                        ViewModelConfirmClick = ViewModel.confirmClick;
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener, when no view model is set, is passed through to the title view.
            this.titleText.setOnClickListener(ViewModelConfirmClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerBindingAdapter.setAdapter(this.groupList, ViewModelItemBinding, ViewModelItems);
        }
    }
}
