/*
 * Binds a friend row: the view model's observable friend drives a circular avatar and an
 * alias-aware name, and the view model's click listener goes on the row root. Callers set the view
 * model through setVariable, which marks a dirty bit and requests a rebind, while changes to the
 * observable friend arrive through onFieldChange and mark another bit. executeBindings takes and
 * clears the dirty bits under the object lock, then updates only the views whose inputs those bits
 * cover. A third bit, set by invalidateAll, forces every view to update.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class FriendItemBinding2 extends ItemImageTextBinding {

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;

    /**
     * Dirty bits: 0x1 means the friend field changed, 0x2 means the view model was replaced and
     * 0x4 means a full refresh; the constructor's invalidateAll replaces the starting all-ones
     * value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public FriendItemBinding2(@androidx.annotation.NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree into three slots: index 0 is the root layout, 1 the
        // image and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FriendItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the views show the view model's state, or empty values
        // while none is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x4 alone already matches every mask checked
                // in executeBindings.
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
        // Only variable id 120 is accepted; any other id leaves all state unchanged and returns
        // false.
        if (120 == variableId) {
            this.viewModel = (app.user.binding.FriendItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(120);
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
                return onChangeViewModelFriend((androidx.databinding.ObservableField<com.selmetix.imlib.db.inner.FriendExtra>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFriend(androidx.databinding.ObservableField<com.selmetix.imlib.db.inner.FriendExtra> viewModelFriend, int fieldId) {
        // Only field id 0 counts, which is the id ObservableField reports when its value is set;
        // any other id returns false without marking anything.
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
            // Copying and clearing under the lock means a change that arrives while the views are
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFriendAvatar = null;
        app.user.binding.FriendItem viewModel = this.viewModel;
        com.selmetix.imlib.db.inner.FriendExtra viewModelFriend = null;
        androidx.databinding.ObservableField<com.selmetix.imlib.db.inner.FriendExtra> viewModelFriend1 = null;
        android.view.View.OnClickListener viewModelClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.friend
                viewModelFriend1 = viewModel.friend;
            }
            // Re-registers slot 0 on the current friend field on every pass, so a replaced view
            // model stops notifying through its old field; with null, the old registration is only
            // dropped.
            updateRegistration(0, viewModelFriend1);


            // Example: a friend-only change (0x1) skips this block and leaves the click listener
            // as it was, while 0x2 or 0x4 re-read it.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.clickListener;
                    }
            }

            if (viewModelFriend1 != null) {
                // read viewModel.friend.get()
                viewModelFriend = viewModelFriend1.get();
            }


            if (viewModelFriend != null) {
                // read viewModel.friend.get().getAvatar()
                viewModelFriendAvatar = viewModelFriend.getAvatar();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ui.binding.ImageBindings.loadCircleAvatar(this.imageView, viewModelFriendAvatar);
            // Receives the whole friend object, which is null when the view model, its field or
            // the field's value is absent.
            ui.binding.NameBindings.setFriendNameWithAlias(this.textView, viewModelFriend);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.root.setOnClickListener(viewModelClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.friend
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
