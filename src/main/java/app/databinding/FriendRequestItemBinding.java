/*
 * Binds one friend-request row to a FriendRequestItem view model, so that an avatar, two text
 * views, a status label and an action button follow its observable fields. Observable changes
 * arrive through onFieldChange and its two helpers, and setVariable swaps the view model; all of
 * these only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock and reruns only the view updates whose bits are set. Bit 1 is
 * pass, 2 is user, 4 is friendRequest, 8 is the view model and 16 is a full invalidation.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmetix.imlib.db.entity.FriendRequestEntity;
import com.selmetix.imlib.db.entity.UserEntity;
import app.user.binding.FriendRequestItem;
import ui.binding.ImageBindings;

public final class FriendRequestItemBinding extends ContactItemBinding3 {
    // Bit set of bindings waiting to be executed
    public long mDirtyFlags;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView actionButton;

    /**
     * Field id i is the slot passed to updateRegistration in executeBindings: 0 is pass, 1 is user
     * and 2 is friendRequest. Only property id 0 counts as a change; any other id returns false
     * and leaves the flags alone.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                return onEntityChanged(i2);
            case 2:
                return onRequestChanged(i2);
            default:
                return false;
        }
    }

    /**
     * Only variable id 121 is accepted. Bit 8 is part of every mask in executeBindings, so a new
     * view model makes each observable and the click listener be read again.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        if (121 != i) {
            return false;
        }
        this.mViewModel = (FriendRequestItem) obj;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
        return true;
    }

    /**
     * mapBindings gathers the layout's 6 tagged views into an array that the private constructor
     * reads slot by slot; no view is looked up by id.
     */
    public FriendRequestItemBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private FriendRequestItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // Starting at -1 sets every bit, but invalidateAll at the end of the constructor replaces
        // this with 16.
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to find these views.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.actionButton = (TextView) bindings[5];
        this.actionButton.setTag(null);
        // Links the root view to this binding so the binding can be found again from that view.
        setRootTag(view);
        // Queues a first full bind so each view shows the view model's state before any change
        // arrives.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        UserEntity userEntity;
        String str;
        String str2;
        boolean z;
        View.OnClickListener f;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are updated sets fresh bits for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FriendRequestItem friendRequestItem = this.mViewModel;
        // 31 covers all five bits; when none is set, every local falls back to null or false.
        if ((31 & j) != 0) {
            // Mask 25 means pass, view model or full invalidation. updateRegistration points slot
            // 0 at the current pass field, so after a swap the old view model's field no longer
            // marks this binding dirty.
            if ((j & 25) != 0) {
                ObservableBoolean p = friendRequestItem != null ? friendRequestItem.pass : null;
                updateRegistration(0, p);
                z = p != null ? p.get() : false;
            } else {
                z = false;
            }
            // Mask 26 tracks user. A null view model, field or entity leaves the avatar URL null.
            if ((j & 26) != 0) {
                ObservableField<UserEntity> user = friendRequestItem != null ? friendRequestItem.user : null;
                updateRegistration(1, user);
                userEntity = user != null ? user.get() : null;
                if (userEntity != null) {
                    str = userEntity.getAvatar();
                } else {
                    str = null;
                }
            } else {
                userEntity = null;
                str = null;
            }
            // Mask 28 tracks friendRequest; the only value read from the request entity is its
            // description.
            if ((j & 28) != 0) {
                ObservableField<FriendRequestEntity> request = friendRequestItem != null ? friendRequestItem.friendRequest : null;
                updateRegistration(2, request);
                FriendRequestEntity friendRequestEntity = request != null ? request.get() : null;
                if (friendRequestEntity != null) {
                    str2 = friendRequestEntity.getDesc();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            // Mask 24 holds only the view-model and full-invalidation bits because profileClick is
            // a plain field with no change notice.
            f = (j & 24) != 0 && friendRequestItem != null ? friendRequestItem.profileClick : null;
        } else {
            f = null;
            z = false;
            userEntity = null;
            str2 = null;
            str = null;
        }
        // When the user entity is null, the avatar loader still receives null, but timeText keeps
        // its previous text. A null or empty name sets an empty string.
        if ((j & 26) != 0) {
            ImageBindings.loadCircleAvatar(this.avatarImage, str);
            if (userEntity != null) {
                if (!TextUtils.isEmpty(userEntity.getName())) {
                    this.timeText.setText(userEntity.getName());
                } else {
                    this.timeText.setText("");
                }
            }
        }
        // The request description goes into nameText; a null description is passed straight to the
        // adapter.
        if ((j & 28) != 0) {
            TextViewBindingAdapter.setText(this.nameText, str2);
        }
        // Example: when pass turns true, bit 1 is set and j is 1. 1 & 25 is nonzero, while 1 & 26,
        // 1 & 28 and 1 & 24 are zero, so only this block runs: statusText becomes VISIBLE (0) and
        // actionButton becomes GONE (8).
        if ((25 & j) != 0) {
            if (z) {
                this.statusText.setVisibility(0);
            } else {
                this.statusText.setVisibility(8);
            }
            if (z) {
                this.actionButton.setVisibility(8);
            } else {
                this.actionButton.setVisibility(0);
            }
        }
        if ((j & 24) != 0) {
            this.actionButton.setOnClickListener(f);
        }
    }

    /**
     * Marks the friendRequest field in slot 2 dirty with bit 4, only for property id 0.
     */
    public final boolean onRequestChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Works like onRequestChanged but for the user field in slot 1, using bit 2.
     */
    public final boolean onEntityChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
