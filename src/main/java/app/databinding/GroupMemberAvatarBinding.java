/*
 * Binds one group member avatar: the view model's observable member supplies the avatar string,
 * loaded as a circle into avatarView, and the view model's clickListener is set on the same view.
 * Bit 0x1 marks a member change, 0x2 a new view model from setVariable, and 0x4 invalidateAll.
 * executeBindings re-registers member as local field 0 whenever any bit is set, but touches the
 * listener only for bits 0x2 or 0x4.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.group.action.GroupProfileMemberItem;
import ui.binding.ImageBindings;

public final class GroupMemberAvatarBinding extends SimpleVmBinding  {

    // views
    @NonNull
    public final android.widget.ImageView avatarView;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public GroupMemberAvatarBinding(@NonNull android.view.View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Two slots: 0 the root FrameLayout, 1 the avatar image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private GroupMemberAvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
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
        if (52 == variableId) {
            this.mViewModel = (GroupProfileMemberItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(52);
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
                return onChangeViewModelMember((androidx.databinding.ObservableField<com.selmetix.imlib.db.inner.GroupMemberExtra>) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 reaches here; only field id 0 marks 0x1 and returns true, and any other id
     * returns false without touching the flags.
     */
    private boolean onChangeViewModelMember(androidx.databinding.ObservableField<com.selmetix.imlib.db.inner.GroupMemberExtra> ViewModelMember, int fieldId) {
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
        androidx.databinding.ObservableField<com.selmetix.imlib.db.inner.GroupMemberExtra> viewModelMember = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        GroupProfileMemberItem viewModel = mViewModel;
        com.selmetix.imlib.db.inner.GroupMemberExtra viewModelMemberGet = null;
        java.lang.String viewModelMemberGetAvatar = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The listener is read only under 0x6 because a member change cannot alter it; for
                // example, with only 0x1 set, 0x1 & 0x6 = 0, so neither this read nor
                // setOnClickListener runs.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.clickListener
                            viewModelClickListener = viewModel.clickListener;
                        }
                }


                if (viewModel != null) {
                    // read viewModel.member
                    viewModelMember = viewModel.member;
                }
                // Re-registering on each pass ties change notifications to the member field of the
                // current view model, so setting a new view model moves observation to that
                // model's field.
                updateRegistration(0, viewModelMember);


                if (viewModelMember != null) {
                    // read viewModel.member.get()
                    viewModelMemberGet = viewModelMember.get();
                }


                if (viewModelMemberGet != null) {
                    // read viewModel.member.get().avatar
                    viewModelMemberGetAvatar = viewModelMemberGet.getAvatar();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.avatarView.setOnClickListener(viewModelClickListener);
        }
        // A null view model, member field or member value yields a null avatar string, and
        // loadCircleAvatar is still called with it rather than skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            ImageBindings.loadCircleAvatar(this.avatarView, viewModelMemberGetAvatar);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.member
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
