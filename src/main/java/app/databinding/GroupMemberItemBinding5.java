/*
 * Binds a group-member row to a GroupOwnerTransferItem. Avatar and name come from the item's
 * observable selectedMember field, and the container inherited from ContainerItemBinding takes the
 * item's transfer click listener. Dirty bits: 0x1 selectedMember changed, 0x2 item replaced, 0x4
 * full refresh. executeBindings reloads avatar and name on any bit (mask 0x7) but resets the
 * listener only on 0x2 or 0x4 (mask 0x6).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import ui.binding.ImageBindings;
import ui.binding.NameBindings;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import app.group.action.GroupOwnerTransferItem;

public final class GroupMemberItemBinding5 extends ContainerItemBinding   {

    // views
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView nameView;

    public GroupMemberItemBinding5(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // the views are mapped before the superclass constructor runs
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private GroupMemberItemBinding5(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The root LinearLayout at index 0 goes to the superclass, which exposes it as container;
        // its tag is cleared below along with the others.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            );
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        container.setTag(null);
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
        // Only id 58 is accepted; other ids return false without marking anything dirty.
        if (58 == variableId) {
            this.item = (GroupOwnerTransferItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(58);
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
                // selectedMember.set reports fieldId 0, which marks 0x1.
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

    /**
     * Example: picking a new member sets only 0x1; 0x1 & 0x6 is 0, so the listener is not re-read
     * and the container keeps it, while 0x1 & 0x7 is nonzero, so avatar and name follow the new
     * member.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupMemberExtra itemSelectedMember = null;
        java.lang.String itemSelectedMemberAvatar = null;
        android.view.View.OnClickListener itemTransferClickListener = null;
        ObservableField<GroupMemberExtra> ItemSelectedMember = null;
        GroupOwnerTransferItem item = this.item;

        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                        if (item != null) {
                            // read item.transferClickListener
                            itemTransferClickListener = item.transferClickListener;
                        }
                }

                if (item != null) {
                    // read item.selectedMember
                    ItemSelectedMember = item.selectedMember;
                }
                // Runs on every pass, keeping local id 0 attached to the current item's field, or
                // dropping it when item is null.
                updateRegistration(0, ItemSelectedMember);

                if (ItemSelectedMember != null) {
                    // read item.selectedMember.get()
                    itemSelectedMember = ItemSelectedMember.get();
                }

                if (itemSelectedMember != null) {
                    // read item.selectedMember.get().avatar
                    itemSelectedMemberAvatar = itemSelectedMember.getAvatar();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindings.loadCircleAvatar(this.avatarView, itemSelectedMemberAvatar);
            // With no item, no field or an empty field, both adapters receive null.
            NameBindings.setGroupMemberName(this.nameView, itemSelectedMember);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves the container with a null listener.
            this.container.setOnClickListener(itemTransferClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
