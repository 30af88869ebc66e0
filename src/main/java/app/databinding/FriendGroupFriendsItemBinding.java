/*
 * Fills one friend row from a FriendGroupFriendItem and keeps the row updated while that item's
 * friendExtra field changes. The constructor maps the three views and schedules a first full bind.
 * setVariable and onFieldChange only set dirty bits and ask for a rebind. executeBindings later
 * reads and clears those bits under the same lock, re-registers the observed field and writes the
 * click listener, avatar and name. Every write to dirtyFlags happens inside synchronized (this).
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

import app.user.binding.FriendGroupFriendItem;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

/**
 * Binds one friend row of a friend group (layout adapter_friend_group_friends_item): avatar and
 * name from the item's friendExtra, a tap opens the profile. Bits: 0x1 friendExtra, 0x2 the item,
 * 0x4 a full refresh.
 */
public final class FriendGroupFriendsItemBinding extends SimpleViewModelBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;

    /**
     * The field starts with all bits set. The constructor's invalidateAll call replaces that with
     * the full-refresh bit before any binding runs.
     */
    public long dirtyFlags = -1;

    public FriendGroupFriendsItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        // Three views are mapped with no includes and no id-only views. Indexes 0 to 2 follow the
        // order in which the layout tags them.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
        container = (LinearLayout) bindings[0];
        // Clearing each binding tag keeps a later mapBindings pass from treating these views as
        // unbound again.
        container.setTag(null);
        avatarImage = (ImageView) bindings[1];
        avatarImage.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        // Tagging the root lets the data binding library find this binding object from the row's
        // root view.
        setRootTag(view);
        // The first bind is scheduled here, so the row is filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than ORed, because a full refresh covers every
            // narrower change.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is refused with false, so the caller knows the variable does not belong to
        // this layout. In that case no flag is set and no rebind is requested.
        if (variableId != 25) {
            return false;
        }
        // The cast throws ClassCastException if id 25 arrives with an object of another type.
        // Passing null is accepted and later clears the row's listener and name.
        mViewModel = (FriendGroupFriendItem) variable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the friendExtra field registered in executeBindings. Field id 0 is the
        // whole-value change an ObservableField reports on set. Returning true makes
        // ViewDataBinding request the rebind, so no explicit request is made here.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Taking and zeroing the flags in one locked step means a change arriving during the view
        // writes below sets fresh bits. That change then leads to another pass instead of being
        // lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        FriendGroupFriendItem item = mViewModel;
        FriendExtra friend = null;
        View.OnClickListener profileClick = null;
        // Any of the three bits triggers a full recompute. For example, setVariable leaves flags
        // at 0x2, and 0x2 & 0x7 is nonzero, so both the friend and the click listener are re-read.
        if ((flags & 0x7L) != 0) {
            ObservableField<FriendExtra> friendField = item != null ? item.friendExtra : null;
            // Re-registering on every pass moves the listener from an old item's field to the new
            // one. With a null item it only drops the old registration.
            updateRegistration(0, friendField);
            friend = friendField != null ? friendField.get() : null;
            profileClick = item != null ? item.profileClick : null;
        }
        // The same mask guards the view writes, so a pass with no dirty bits leaves the views
        // untouched.
        if ((flags & 0x7L) != 0) {
            container.setOnClickListener(profileClick);
            // A null item or a null friend yields a null avatar source. What is then displayed
            // depends on loadCircleAvatar.
            ImageBindings.loadCircleAvatar(avatarImage, friend != null ? friend.getAvatar() : null);
            NameBindings.setFriendName(nameText, friend);
        }
    }
}
