/*
 * Shows a friend row: a circular avatar and a name taken from the view model's observable
 * friendExtra, plus an add-click listener on labelText. Bit 0x1 marks friendExtra changes, 0x2 a
 * new item view model from setVariable, and 0x4 invalidateAll. executeBindings reads friendExtra,
 * re-registers it as local field 0, unwraps it with get() and applies avatar and name. The
 * listener is applied only when the view model itself changed or everything was invalidated.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.user.binding.BlankUserItem;
import ui.binding.ImageBindings;

public final class FriendItemBinding3 extends ImageTextBinding2  {

    @NonNull
    public final android.widget.TextView nameView;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FriendItemBinding3(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: 0 the root ConstraintLayout, 1 the icon image and 3 the label text handed to
        // the superclass, 2 the name view kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FriendItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,
            (android.widget.ImageView) bindings[1],
            (android.widget.TextView) bindings[3]
        );
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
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
        if (1 == variableId) {
            this.mItemViewModel = (BlankUserItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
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
                return onChangeViewModelFriendExtra((androidx.databinding.ObservableField<com.selmetix.imlib.db.inner.FriendExtra>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, meaning the whole ObservableField changed, marks 0x1 and returns true; any
     * other field id is ignored.
     */
    private boolean onChangeViewModelFriendExtra(androidx.databinding.ObservableField<com.selmetix.imlib.db.inner.FriendExtra> ViewModelFriendExtra, int fieldId) {
        // field id 0 stands for a change of the whole observable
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
        java.lang.String viewModelFriendExtraAvatar = null;
        BlankUserItem viewModel = mItemViewModel;
        android.view.View.OnClickListener viewModelAddClick = null;
        androidx.databinding.ObservableField<com.selmetix.imlib.db.inner.FriendExtra> viewModelFriendExtra = null;
        com.selmetix.imlib.db.inner.FriendExtra viewModelFriendExtraGet = null;
        java.lang.String viewModelFriendExtraName = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.friendExtra
                    viewModelFriendExtra = viewModel.friendExtra;
                    // read viewModel.addClick
                    viewModelAddClick = viewModel.addClick;
                }
                // Registering local field 0 on each pass keeps the listener on whichever
                // friendExtra the current view model holds, which is what routes its later changes
                // to onFieldChange.
                updateRegistration(0, viewModelFriendExtra);


                if (viewModelFriendExtra != null) {
                    // read viewModel.friendExtra.get()
                    viewModelFriendExtraGet = viewModelFriendExtra.get();
                }


                // A null anywhere along the chain (view model, field or its value) leaves avatar
                // and name null, and the views are still bound with those nulls rather than
                // skipped.
                if (viewModelFriendExtraGet != null) {
                    // read viewModel.friendExtra.get().avatar
                    viewModelFriendExtraAvatar = viewModelFriendExtraGet.getAvatar();
                    // read viewModel.friendExtra.get().name
                    viewModelFriendExtraName = viewModelFriendExtraGet.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageBindings.loadCircleAvatar(this.iconImage, viewModelFriendExtraAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelFriendExtraName);
        }
        // Mask 0x6 leaves out the friendExtra bit: a friendExtra change alone gives 0x1 & 0x6 = 0,
        // so the listener is not reset, while 0x1 & 0x7 still reloads avatar and name.
        if ((dirtyFlags & 0x6L) != 0) {

            this.labelText.setOnClickListener(viewModelAddClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.friendExtra
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
