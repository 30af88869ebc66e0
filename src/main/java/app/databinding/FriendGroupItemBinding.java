/*
 * Binds one friend-group row: the root's click runs the view model's toggle listener, the name
 * text shows the group with the selected count, and the check box mirrors the checked flag.
 * setVariable and onFieldChange only set bits in mDirtyFlags, under the binding's lock.
 * executeBindings then snapshots and clears those bits, re-reads only the values whose bits are
 * set, re-registers listeners on the observables it read, and writes the views.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FriendGroupItemBinding extends FriendGroupItemBindingBase  {

    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final com.selmetix.kit.ui.widget.WindCheckBox checkBox;

    public FriendGroupItemBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills three slots from the tagged views under root: 0 is the root layout, 1
        // the name text and 2 the check box. The null id table means no view is found by resource
        // id alone.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FriendGroupItemBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.checkBox = (com.selmetix.kit.ui.widget.WindCheckBox) bindings[2];
        this.checkBox.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value is replaced by the
        // full-rebind bit 0x10. Every mask in executeBindings contains 0x10, so the first pass
        // writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only variable id 98 is taken; other ids return false and change nothing. An object of
        // another type makes the cast throw ClassCastException.
        if (98 == variableId) {
            this.viewModel = (app.user.binding.FriendGroupSelectItemViewModel) variable;
            synchronized(this) {
                // Bit 0x8 is in every executeBindings mask, so a new view model makes the next
                // pass re-read all its fields and move the listener registrations to its
                // observables.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(98);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is selectedCount, 1 checked, 2 group.
        switch (localFieldId) {
            case 0 :
                // Only a fieldId of 0 marks selectedCount dirty; any other id returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelChecked(fieldId);
            case 2 :
                return onChangeViewModelGroup(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGroup(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a change that arrives during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelToggleListener = null;
        int viewModelSelectedCountGet = 0;
        boolean viewModelCheckedGet = false;
        androidx.databinding.ObservableInt viewModelSelectedCount = null;
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        com.selmetix.imlib.db.entity.FriendGroupEntity viewModelGroupGet = null;
        androidx.databinding.ObservableField<com.selmetix.imlib.db.entity.FriendGroupEntity> viewModelGroup = null;
        app.user.binding.FriendGroupSelectItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1d is selectedCount, group, view model and full rebind; the name needs both
            // values, so either change re-reads both. Example: a group change sets 0x4, and 0x4 &
            // 0x1d is 0x4, so this branch runs, while 0x4 & 0x1a is 0 and the check box is left
            // alone.
            if ((dirtyFlags & 0x1dL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedCount
                            viewModelSelectedCount = viewModel.selectedCount;
                            // read viewModel.group
                            viewModelGroup = viewModel.group;
                        }
                        // Slots 0 and 2 match the onFieldChange cases. With no view model these
                        // get null, which removes the listener from any observable registered
                        // before.
                        updateRegistration(0, viewModelSelectedCount);
                        updateRegistration(2, viewModelGroup);


                        if (viewModelSelectedCount != null) {
                            // read viewModel.selectedCount.get()
                            viewModelSelectedCountGet = viewModelSelectedCount.get();
                        }


                        if (viewModelGroup != null) {
                            // read viewModel.group.get()
                            viewModelGroupGet = viewModelGroup.get();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.checked
                            viewModelChecked = viewModel.checked;
                        }
                        updateRegistration(1, viewModelChecked);


                        if (viewModelChecked != null) {
                            // read viewModel.checked.get()
                            viewModelCheckedGet = viewModelChecked.get();
                        }
            }
            // The toggle listener is a plain field, not an observable, so only a new view model or
            // a full rebind (mask 0x18) re-reads it.
            if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toggleListener
                            viewModelToggleListener = viewModel.toggleListener;
                        }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With no view model this passes null and removes the row's click handler.
            this.rootLayout.setOnClickListener(viewModelToggleListener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            ui.binding.format.AvatarBindingAdapter.bindFriendGroupName(this.nameText, viewModelGroupGet, viewModelSelectedCountGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.checkBox.setChecked(viewModelCheckedGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedCount
        flag 1 (0x2L): viewModel.checked
        flag 2 (0x4L): viewModel.group
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
