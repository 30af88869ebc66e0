/*
 * Binds one friend row from a ForwardFriendItem, which supplies a click listener and an observable
 * FriendExtra whose avatar and name fill the icon and text views. setVariable, invalidateAll and
 * changes to the observed FriendExtra set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. The friendExtra observable is registered at local slot 0, so replacing its
 * value reaches onFieldChange and marks bit 0x1 for the next pass.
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
import androidx.databinding.ViewDataBinding;

import com.selmetix.imlib.db.inner.FriendExtra;

import ui.binding.ImageBindings;
import ui.binding.NameBindings;
import app.message.chat.ForwardFriendItem;

public final class FriendItemBindingImpl extends ItemBinding2 {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.friendExtra
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FriendItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Locates the layout's views into a three-slot array: slot 0 is the root LinearLayout,
        // slot 1 the icon and slot 2 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private FriendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags that were used to find each view during mapping.
        this.iconView.setTag(null);
        this.textView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x4 alone, which is enough for a full first
        // pass because both masks in executeBindings include that bit.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change flagged from another
        // thread during this pass is kept for the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForwardFriendItem item = this.item;
        ObservableField<FriendExtra> itemFriendExtra = null;
        View.OnClickListener itemForwardClickListener = null;
        FriendExtra itemFriendExtraGet = null;
        String userAvatar = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // The listener is read only for the item bit (0x2) or the invalidate bit (0x4). A
                // change inside friendExtra alone (0x1) leaves it null, and the apply step under
                // the same 0x6 mask then skips it too.
                if ((dirtyFlags & 0x6L) != 0 && item != null) {
                    // read item.forwardClickListener
                    itemForwardClickListener = item.forwardClickListener;
                }
                if (item != null) {
                    // read item.friendExtra
                    itemFriendExtra = item.friendExtra;
                }
                // Moves slot 0 onto whichever friendExtra observable is current, so a new item
                // carries the change listener with it; passing null drops the old registration.
                updateRegistration(0, itemFriendExtra);

                if (itemFriendExtra != null) {
                    // read item.friendExtra.get()
                    itemFriendExtraGet = itemFriendExtra.get();
                }

                if (itemFriendExtraGet != null) {
                    // read item.friendExtra.get().avatar
                    userAvatar = itemFriendExtraGet.getAvatar();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits reloads both avatar and name, and with no item or no
            // FriendExtra both adapters receive null.
            ImageBindings.loadCircleAvatar(this.iconView, userAvatar);
            NameBindings.setFriendName(this.textView, itemFriendExtraGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(itemForwardClickListener);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, item.friendExtra, is observed, and only field id 0, the id an observable
        // field reports when its value is set, counts; returning true lets the base class schedule
        // the rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // 21 is this layout's id for the item variable; any other id changes nothing and returns
        // false.
        if (21 == variableId) {
            this.item = (ForwardFriendItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
