/*
 * Binds one title text to the time observable of a GroupMessageItem and puts the item's click
 * listener on the root layout. setVariable and onFieldChange only set bits in mDirtyFlags.
 * executeBindings snapshots and clears them, re-reads the time on any bit, and reapplies the
 * listener only for a new view model or a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;
import app.binding.MessageBindingAdapters2;

public final class SimpleItemBinding extends TitleTextBinding {
    @NonNull
    public final ConstraintLayout mRootLayout;
    // 1: time field, 2: view model variable, 4: full rebind
    public long mDirtyFlags;

    public SimpleItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Two slots with no id map: slot 0 is the root layout and slot 1 the title text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private SimpleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 36 sets the view model; other ids return false.
        if (36 != variableId) {
            return false;
        }
        this.viewModel = (GroupMessageItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the time field, together with field id 0 sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long time;
        View.OnClickListener onClickListener;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GroupMessageItem groupMessageItem = this.viewModel;
        if ((dirtyFlags & 7) != 0) {
            // 6 is 2 | 4. For a time-only change (flags 1) the listener stays null, but it is
            // never applied because the block below checks the same mask.
            if ((dirtyFlags & 6) == 0 || groupMessageItem == null) {
                onClickListener = null;
            } else {
                onClickListener = groupMessageItem.onItemClick;
            }
            ObservableLong observableLong = groupMessageItem != null ? groupMessageItem.time : null;
            updateRegistration(0, observableLong);
            // A null view model or time field binds time 0.
            time = observableLong != null ? observableLong.get() : 0;
        } else {
            onClickListener = null;
            time = 0;
        }
        // Example: flags 4 from invalidateAll run both blocks, setting the listener and the time
        // text; flags 1 alone update only the time text.
        if ((dirtyFlags & 6) != 0) {
            this.mRootLayout.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            MessageBindingAdapters2.setMessageTime(this.titleText, time);
        }
    }
}
