/*
 * Binds a friend-group row: a FriendGroupItem supplies the group entity, member count and click
 * listeners, and the binding pushes them into the row layout and the group-name text. setVariable
 * and the two observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits and refreshes just the views they cover. The group
 * field and member count are re-registered on every pass, so later changes to either observable
 * keep arriving.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.selmetix.imlib.db.entity.FriendGroupEntity;

import app.user.binding.FriendGroupItem;
import ui.binding.format.AvatarBindingAdapter;

public final class FriendGroupBinding extends ViewModelHolderBinding  {

    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvGroupName;

    /**
     * Bits: 0x1 member count changed, 0x2 group changed, 0x4 view model replaced, 0x8 full rebind;
     * the constructor's invalidateAll replaces the all-ones start value with 0x8.
     */
    public long mDirtyFlags = -1L;

    public FriendGroupBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The two-slot array receives the root layout at 0 and the name text at 1, found by their
        // binding tags since no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FriendGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.llRoot = (LinearLayout) bindings[0];
        // The tags are only needed while mapBindings scans the tree, so they are cleared once each
        // view is held in a field.
        this.llRoot.setTag(null);
        this.tvGroupName = (TextView) bindings[1];
        this.tvGroupName.setTag(null);
        setRootTag(root);
        // Starting in the full-rebind state makes the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x8 lies inside every mask used in
                // executeBindings and so covers any earlier partial bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit remains, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id returns false and leaves the state
        // untouched, and a value that is not a FriendGroupItem fails the cast.
        if (29 == variableId) {
            this.mViewModel = (FriendGroupItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for memberCount and 1 for group;
        // returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemberCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelGroup(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMemberCount(ObservableInt ViewModelMemberCount, int fieldId) {
        // Only fieldId 0 sets the bit; any other field id returns false, so no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGroup(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive while views are
            // updated set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnLongClickListener viewModelLongClickListener = null;
        int viewModelMemberCountGet = 0;
        View.OnClickListener viewModelClickListener = null;
        ObservableInt viewModelMemberCount = null;
        ObservableField<FriendGroupEntity> viewModelGroup = null;
        FriendGroupEntity viewModelGroupGet = null;
        FriendGroupItem viewModel = mViewModel;

        // 0xf is every bit, so any change re-reads both observables. Example: member count 5
        // becomes 6, giving flags 0x1; 0x1 & 0xf is nonzero, so the name is rebound, while 0x1 &
        // 0xc is zero, so the listeners are left alone.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.memberCount
                    viewModelMemberCount = viewModel.memberCount;
                    // read viewModel.group
                    viewModelGroup = viewModel.group;
                }
                // Registering even a null value unhooks the previous view model's observables when
                // the item is cleared or swapped.
                updateRegistration(0, viewModelMemberCount);
                updateRegistration(1, viewModelGroup);


                if (viewModelMemberCount != null) {
                    // read viewModel.memberCount.get()
                    viewModelMemberCountGet = viewModelMemberCount.get();
                }
                if (viewModelGroup != null) {
                    // read viewModel.group.get()
                    viewModelGroupGet = viewModelGroup.get();
                }


            // The listeners are plain fields, so they are read only when the view model itself was
            // set or a full rebind runs.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {


                    // read viewModel.longClickListener
                    viewModelLongClickListener = viewModel.longClickListener;
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.clickListener;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.llRoot.setOnClickListener(viewModelClickListener);
            this.llRoot.setOnLongClickListener(viewModelLongClickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // With no view model or empty fields the adapter receives null and 0.
            AvatarBindingAdapter.bindFriendGroupName(this.tvGroupName, viewModelGroupGet, viewModelMemberCountGet);
        }
    }
}
