/*
 * Binds a clickable container, an avatar and a name to a SearchItemViewModel. The FriendExtra in
 * the model's friend field supplies the circular avatar and the name, and the model's
 * clickListener goes on the container. Setting the view model, a change of the friend field, or
 * invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings clears the bits
 * and refreshes only the views those bits reach.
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

import com.lanbevan.common.vm.SearchItemViewModel;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

import com.selmetix.imlib.db.inner.FriendExtra;

public final class FriendSelectBinding extends CommonViewModelBinding {

    /**
     * Bits: 1 means the friend value changed, 2 the view model was replaced, and 4 asks for a full
     * refresh. The constructor's invalidateAll replaces the starting -1 with 4.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;

    public FriendSelectBinding(@NonNull final View v, @Nullable final DataBindingComponent db) {
        // mapBindings returns 3 views: index 0 is the container, 1 the avatar and 2 the name.
        this(v, db, ViewDataBinding.mapBindings(db, v, 3, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private FriendSelectBinding(final View v, final DataBindingComponent db, final Object[] bindings) {
        super(db, v);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SearchItemViewModel vm = this.mViewModel;
        FriendExtra friendExtra = null;
        String s = null;
        View.OnClickListener clickListener = null;
        // Mask 7 covers the avatar and name. Mask 6 covers only the click listener, which is a
        // plain field and is not observed. For example, a friend change alone gives flags 1: 1&7
        // rebinds the avatar and name, while 1&6 is 0, so the listener is left as it was.
        final long friendFlags = dirtyFlags & 0x7L;
        if (friendFlags != 0L) {
            ObservableField<FriendExtra> observableField = null;
            if (vm != null) {
                observableField = vm.friend;
            }
            // Slot 0 watches the friend field, so its changes come back through onFieldChange.
            // Passing null unregisters any previous field.
            this.updateRegistration(0, observableField);
            if (observableField != null) {
                friendExtra = observableField.get();
            }
            // With no friend, s stays null, and both loadCircleAvatar and setFriendName receive
            // null.
            if (friendExtra != null) {
                s = friendExtra.getAvatar();
            }
            if ((dirtyFlags & 0x6L) != 0x0L && vm != null) {
                clickListener = vm.clickListener;
            }
        }
        // When the view model is null, this clears the container's click listener.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.containerLayout.setOnClickListener(clickListener);
        }
        if (friendFlags != 0L) {
            ImageBindings.loadCircleAvatar(this.avatarView, s);
            NameBindings.setFriendName(this.nameView, friendExtra);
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Only slot 0 exists; any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        // Only variable id 86 is handled; other ids return false. Bit 2 lies in both masks, so a
        // new view model rebinds the listener, the avatar and the name.
        if (86 == variableId) {
            this.mViewModel = (SearchItemViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
