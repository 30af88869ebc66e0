/*
 * Binds a red-packet row (avatar, sender name and comment) to the RedPackItemViewModel2 in item,
 * observing two fields on it. Dirty bits: 0x1 redPack field changed, 0x2 friend field changed, 0x4
 * item replaced, 0x8 full refresh. executeBindings splits the work along two masks: 0xd
 * (0x1|0x4|0x8) reloads the comment from redPack, and 0xe (0x2|0x4|0x8) reloads avatar and name
 * from friend. A change to one field therefore never touches the views of the other.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import ui.binding.ImageBindings;
import app.message.chat.RedPackItemViewModel2;
import com.selmetix.imlib.db.inner.FriendExtra;
import app.binding.MessageBindingAdapters2;
import app.redpack.GroupRedPackInfo;

public final class FriendItemBinding4 extends ItemBinding   {

    // views
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView commentView;

    /**
     * mapBindings gathers four tagged views; index 0 is the root layout, which gets no field here.
     */
    public FriendItemBinding4(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // the views are mapped before the superclass constructor runs
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FriendItemBinding4(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.commentView = (android.widget.TextView) bindings[3];
        this.commentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both 0xd and 0xe, so the first pass fills all three views.
                mDirtyFlags = 0x8L;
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
        // Only id 55 is taken; a non-null variable of another type fails the cast with
        // ClassCastException.
        if (55 == variableId) {
            this.item = (RedPackItemViewModel2) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(55);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Handles local id 1, the friend field; only fieldId 0, the whole-value change, marks 0x2.
     */
    public final boolean onChangeItemFriend(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the redPack field and local id 1 the friend field, matching the two
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeItemFriend(fieldId);
        }
        return false;
    }

    /**
     * Example: redPack.set(p) sets only 0x1; 0x1 & 0xd is 1, so the comment is read from p, while
     * 0x1 & 0xe is 0, so avatar and sender name keep their values.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRedPackComment = null;
        ObservableField<GroupRedPackInfo.GroupRedPack> ItemRedPack = null;
        RedPackItemViewModel2 item = this.item;
        java.lang.String itemFriendAvatar = null;
        ObservableField<FriendExtra> ItemFriend = null;
        GroupRedPackInfo.GroupRedPack itemRedPack = null;
        FriendExtra itemFriend = null;

        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        if (item != null) {
                            // read item.redPack
                            ItemRedPack = item.redPack;
                        }
                        // Re-points local id 0 at the current redPack field; a null item passes
                        // null and drops the earlier registration.
                        updateRegistration(0, ItemRedPack);

                        if (ItemRedPack != null) {
                            // read item.redPack.get()
                            itemRedPack = ItemRedPack.get();
                        }

                        if (itemRedPack != null) {
                            // read item.redPack.get().comment
                            itemRedPackComment = itemRedPack.getComment();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (item != null) {
                            // read item.friend
                            ItemFriend = item.friend;
                        }
                        // Same for local id 1 and the friend field, done only when a friend-side
                        // bit is set.
                        updateRegistration(1, ItemFriend);

                        if (ItemFriend != null) {
                            // read item.friend.get()
                            itemFriend = ItemFriend.get();
                        }

                        if (itemFriend != null) {
                            // read item.friend.get().avatar
                            itemFriendAvatar = itemFriend.getAvatar();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageBindings.loadCircleAvatar(this.avatarView, itemFriendAvatar);
            // A null friend, from no item or an empty field, is passed as null to both adapters.
            MessageBindingAdapters2.setRedPackSenderName(this.nameView, itemFriend);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The comment is null when item, redPack or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentView, itemRedPackComment);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
