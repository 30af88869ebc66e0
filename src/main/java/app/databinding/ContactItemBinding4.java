/*
 * Binds one contact row to a FriendSingleChooseItem view model, filling an avatar image and a name
 * text and setting a click listener on the row. mDirtyFlags uses three bits: 0x1 when the observed
 * friend field changes, 0x2 when a new view model is set, and 0x4 after invalidateAll. setVariable
 * and onFieldChange only set bits and schedule a rebind. executeBindings later takes and clears
 * the bits and updates only the views those bits cover.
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
import app.user.binding.FriendSingleChooseItem;

public final class ContactItemBinding4 extends UserItemBinding {

    /**
     * The constructor's invalidateAll replaces this initial value with 0x4 before any rebind runs.
     * It is read and written only under this object's lock.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ContactItemBinding4(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects the three tagged views into an array: index 0 is the root
        // LinearLayout, 1 the avatar and 2 the name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ContactItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this variable id is accepted. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (32 == variableId) {
            this.viewModel = (FriendSingleChooseItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(32);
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
            // Local field 0 is the friend ObservableField registered in executeBindings. Only
            // fieldId 0, a whole-value change, marks bit 0x1.
            case 0 :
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

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means changes that arrive during the
            // pass set fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendExtra viewModelFriendGet = null;
        FriendSingleChooseItem viewModel = this.viewModel;
        java.lang.String viewModelFriendAvatar = null;
        ObservableField<FriendExtra> viewModelFriend = null;
        android.view.View.OnClickListener viewModelClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.clickListener;
                }
            }

            if (viewModel != null) {
                // read viewModel.friend
                viewModelFriend = viewModel.friend;
            }
            // Registering again on each pass moves the listener to the current view model's friend
            // field. With no view model, null is passed and the old registration is dropped.
            updateRegistration(0, viewModelFriend);

            if (viewModelFriend != null) {
                // read viewModel.friend.get()
                viewModelFriendGet = viewModelFriend.get();
            }

            if (viewModelFriendGet != null) {
                // read viewModel.friend.get().getAvatar()
                viewModelFriendAvatar = viewModelFriendGet.getAvatar();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for any of the three bits, so a friend change (0x1) reloads the avatar and
            // name. With no friend, both helpers receive null.
            ImageBindings.loadCircleAvatar(this.avatarImage, viewModelFriendAvatar);
            NameBindings.setFriendName(this.nameText, viewModelFriendGet);
        }
        // This is skipped for a friend-only change: 0x1 & 0x6 is 0, so the row keeps its current
        // click listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.rootLayout.setOnClickListener(viewModelClickListener);
        }
    }
}
