/*
 * Binds one group-member row: the avatar, the name and the role icon come from the item's
 * observable member, and the row's click listener comes from the item itself. A new item sets bit
 * 0x2, a change to the member field sets 0x1, and invalidateAll sets 0x4. executeBindings takes
 * those bits under the lock and pushes values to the views through the app's image, name and role
 * binding helpers. Registration slot 0 follows whichever member field the current item holds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.group.action.AitMemberItem;

import com.selmetix.imlib.db.inner.GroupMemberExtra;

import role.GroupRoleBindings;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

public final class GroupMemberItemBindingImpl extends ContainerBinding  {

    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView roleIconView;

    public GroupMemberItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots cover the container and the three child views. There is no id map, so every
        // view is found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private GroupMemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout in slot 0 doubles as the superclass's container field, which
        // receives the row click listener.
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.roleIconView = (ImageView) bindings[3];
        this.roleIconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings (0x7 and 0x6), so a full
                // invalidation refreshes the row contents and the listener.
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
        // 45 is the binding id of the view model variable
        if (45 == variableId) {
            this.viewModel = (AitMemberItem) variable;
            synchronized(this) {
                // 0x2 also lies in both masks, so a new item reloads the member views and replaces
                // the click listener.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(45);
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
            return onChangeViewModelMember((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMember(ObservableField ViewModelMember, int fieldId) {
        // Only a whole-value change (fieldId 0) of the member field marks the row dirty. Other
        // property ids are ignored.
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
        View.OnClickListener viewModelClickListener = null;
        String viewModelMemberAvatar = null;
        ObservableField<GroupMemberExtra> viewModelMember = null;
        GroupMemberExtra viewModelMemberModel = null;
        AitMemberItem viewModel = this.viewModel;
        int viewModelMemberModelGroupRole = 0;

        // 0x7 covers all three bits, so a member change, a new item and a full invalidation all
        // re-read the member and rebind every view.
        if ((dirtyFlags & 0x7L) != 0) {

                // The listener is re-read only when the item or the whole binding changed. A
                // member update (0x1 alone) keeps the listener already set.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    viewModelClickListener = viewModel.clickListener;
                }
                if (viewModel != null) {
                    viewModelMember = viewModel.member;
                }
                updateRegistration(0, viewModelMember);

                if (viewModelMember != null) {
                    viewModelMemberModel = viewModelMember.get();
                }

                // With no member, the role stays 0 and the avatar null, and NameBindings still
                // receives the null member itself.
                if (viewModelMemberModel != null) {
                    viewModelMemberModelGroupRole = viewModelMemberModel.getGroupRole();
                    viewModelMemberAvatar = viewModelMemberModel.getAvatar();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The three helpers always run together for any dirty bit. They receive null or 0 when
            // no member is present, so the row is cleared rather than left stale.
            ImageBindings.loadCircleAvatar(this.avatarView, viewModelMemberAvatar);
            NameBindings.setGroupMemberName(this.nameView, viewModelMemberModel);
            GroupRoleBindings.setRoleIcon(this.roleIconView, viewModelMemberModelGroupRole);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.container.setOnClickListener(viewModelClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.member
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
