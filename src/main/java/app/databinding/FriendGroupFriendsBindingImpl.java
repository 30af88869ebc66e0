/*
 * Binds a FriendGroupFriendsViewModel to a screen with a toolbar, a TextView for the friend
 * group's name and a RecyclerView of friends. setVariable and the change callbacks only set bits
 * in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads just the parts of the view model the bits cover, refreshes observer
 * registrations and then updates the views. The bits are 0x1 friends list changed, 0x2 friendGroup
 * field changed, 0x4 view model replaced and 0x8 full invalidation.
 */
package app.databinding;

import app.client.res.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbevan.user.vm.FriendGroupFriendsViewModel;
import com.selmetix.imlib.db.entity.FriendGroupEntity;
import app.user.binding.FriendGroupFriendItem;
import recycler.ObservableValue;
import recycler.RecyclerBindingAdapter;

public final class FriendGroupFriendsBindingImpl extends FriendGroupFriendsBinding  {

    @Nullable
    public static final SparseIntArray viewIndices;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8, which still
     * matches both masks used in executeBindings.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final TextView nameView;
    static {
        viewIndices = new SparseIntArray();
        // Only the toolbar is located by id, landing at index 3 of the four-slot bindings array.
        viewIndices.put(R.id.toolbar, 3);
    }
    public FriendGroupFriendsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndices));
    }
    private FriendGroupFriendsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Index 3 is the toolbar, 2 the friends RecyclerView, 1 the name TextView and 0 the
        // LinearLayout.
        super(root, (Toolbar) bindings[3], (RecyclerView) bindings[2], bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameView = ((TextView) bindings[1]);
        this.nameView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 is set in both 0xd and 0xe, so a full invalidation refreshes both the name and
            // the list.
            dirtyFlags = 0x8L;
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
        // Only variable id 26 is accepted; bit 0x4 is in both masks 0xd and 0xe, so a new view
        // model refreshes the name and the list. Any other id returns false and changes nothing.
        if (26 == variableId) {
            this.viewModel = (FriendGroupFriendsViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the friends list and slot 1 the friendGroup field, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                // field id 0 stands for any change of the observed object
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelFriendGroup(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFriendGroup(int fieldId) {
        // Only field id 0 marks the name dirty; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving mid-bind sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FriendGroupFriendsViewModel ViewModel = this.viewModel;
        String ViewModelFriendGroupName = null;
        ObservableValue<FriendGroupFriendItem> ViewModelAdapterBinding = null;
        FriendGroupEntity ViewModelFriendGroupGet = null;
        ObservableField<FriendGroupEntity> ViewModelFriendGroup = null;
        ObservableArrayList ViewModelFriends = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: flags 0x1 (list changed) give 0x1 & 0xd = 0x1 but 0x1 & 0xe = 0, so only
            // the adapter is reset and the name is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (ViewModel != null) {
                    ViewModelFriends = ViewModel.friends;
                    ViewModelAdapterBinding = ViewModel.adapterBinding;
                }
                // Passing null, when there is no view model, drops any earlier observation held in
                // slot 0.
                updateRegistration(0, ViewModelFriends);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (ViewModel != null) {
                    ViewModelFriendGroup = ViewModel.friendGroup;
                }
                // Re-registering here lets a later change to the friendGroup field call back into
                // onFieldChange with slot 1.
                updateRegistration(1, ViewModelFriendGroup);
                // A missing view model, field value or entity leaves the name null, and setText
                // then receives null.
                if (ViewModelFriendGroup != null) {
                    // read ViewModel.friendGroup.get()
                    ViewModelFriendGroupGet = ViewModelFriendGroup.get();
                }
                if (ViewModelFriendGroupGet != null) {
                    // read ViewModel.friendGroup.get().getName()
                    ViewModelFriendGroupName = ViewModelFriendGroupGet.getName();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, ViewModelFriendGroupName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Adapter binding and list come from the same view model read, so both are null
            // together when no view model is set.
            RecyclerBindingAdapter.setAdapter(this.recyclerView, ViewModelAdapterBinding, ViewModelFriends);
        }
    }
}
