/*
 * Binds an avatar, a name and a comment view to a RedPackItemViewModel. The comment comes from the
 * record in the model's redPack field, while the avatar and the sender name both come from the
 * FriendExtra in its fromUser field. setVariable, invalidateAll and the two observable-field
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views whose bits are set. With no view model, every
 * view is bound with null.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.MessageBindingAdapters2;
import app.message.chat.RedPackItemViewModel;
import app.redpack.RedPackRecord;
import ui.binding.ImageBindings;

import com.selmetix.imlib.db.inner.FriendExtra;

public final class FriendCardBinding extends ViewModelBinding2 {

    /**
     * Bit meanings: 1 means the redPack value changed, 2 the fromUser value changed, 4 the view
     * model was replaced, and 8 asks for a full refresh. The constructor's invalidateAll replaces
     * the starting -1 with 8 before any bind.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView commentView;

    public FriendCardBinding(@NonNull View v, @Nullable DataBindingComponent db) {
        // mapBindings gathers the layout's 4 bound views: index 0 is the root LinearLayout, 1 the
        // avatar, 2 the name and 3 the comment.
        this(v, db, ViewDataBinding.mapBindings(db, v, 4, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private FriendCardBinding(View v, DataBindingComponent db, Object[] bindings) {
        super(db, v);
        ((LinearLayout) bindings[0]).setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.commentView = (TextView) bindings[3];
        this.commentView.setTag(null);
        setRootTag(v);
        // Schedules the first full bind, with bit 8.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RedPackItemViewModel vm = this.mViewModel;
        String avatar = null;
        String comment;
        FriendExtra friendextra;
        // Mask 13 (1|4|8) covers everything the comment depends on, and mask 14 (2|4|8) everything
        // the avatar and name depend on. For example, a redPack change alone gives flags 1: 1&13
        // refreshes the comment, while 1&14 is 0, so the avatar and name are left alone.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                ObservableField<RedPackRecord> redpackrecord = null;
                if (vm != null) {
                    redpackrecord = vm.redPack;
                }
                // Registration slot 0 watches redPack, so its later changes come back through
                // onFieldChange with localFieldId 0. Passing null unregisters whatever field the
                // slot watched before.
                this.updateRegistration(0, redpackrecord);
                final RedPackRecord record = (redpackrecord != null) ? redpackrecord.get() : null;
                comment = (record != null) ? record.getComment() : null;
            } else {
                comment = null;
            }
            if ((dirtyFlags & 14L) != 0L) {
                ObservableField<FriendExtra> observablefield = null;
                if (vm != null) {
                    observablefield = vm.fromUser;
                }
                // Slot 1 does the same for fromUser, and its changes are routed to
                // onFromUserChanged.
                this.updateRegistration(1, observablefield);
                if (observablefield != null) {
                    friendextra = observablefield.get();
                } else {
                    friendextra = null;
                }
                if (friendextra != null) {
                    avatar = friendextra.getAvatar();
                }
            } else {
                friendextra = null;
            }
        } else {
            friendextra = null;
            comment = null;
        }
        if ((dirtyFlags & 14L) != 0L) {
            ImageBindings.loadCircleAvatar(this.avatarView, avatar);
            MessageBindingAdapters2.setRedPackSenderName(this.nameView, friendextra);
        }
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.commentView, comment);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * Handles slot 1 (fromUser). Only fieldId 0, the whole-value change an ObservableField
     * reports, marks bit 2. Returning true lets the framework request a rebind.
     */
    public final boolean onFromUserChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                return this.onFromUserChanged(fieldId);
            }
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        // Only variable id 105 is handled; any other id returns false, telling the caller this
        // binding has no such variable.
        if (105 == variableId) {
            this.mViewModel = (RedPackItemViewModel) value;
            synchronized (this) {
                // Bit 4 lies in both masks 13 and 14, so a new view model refreshes all three
                // views.
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(105);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
